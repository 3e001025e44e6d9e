/*
 * Shows an office screen that pairs a paged set of module entries with an auto-scrolling image
 * banner, both filled from server calls. onCreateView inflates the layout, binds the views and
 * runs initView, which installs an empty module adapter and dot indicator and requests the banner
 * images. onStart then requests the module list each time the fragment starts. Both requests read
 * the teaserid and schid values from sharedPreferences and parse the JSON reply with gson.
 * RxSchedulersHelper.io_main hands the parsed results to ShowAllModular or showTiltImages.
 */
package com.elterel.txsupermanager.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.elterel.txsupermanager.R;
import com.elterel.txsupermanager.adapter.AllModuleFragmentAdapter;
import com.elterel.txsupermanager.application.Constants_Api;
import com.elterel.txsupermanager.bean.PluginBean;
import com.elterel.txsupermanager.bean.TitleImgBean;
import com.elterel.txsupermanager.customerview.AutoViewPager;
import com.elterel.txsupermanager.customerview.vpindicator.CirclePageIndicator;
import com.elterel.txsupermanager.utils.ParameterUtil;
import com.elterel.txsupermanager.utils.RequestBodyUtil;
import com.elterel.txsupermanager.utils.ResultUtils;
import com.elterel.txsupermanager.utils.RxSchedulersHelper;
import com.elterel.txsupermanager.utils.ToastUtil;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.reflect.TypeToken;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

import retrofit2.adapter.rxjava.HttpException;

import rx.functions.Func1;

public class OfficeFragment extends BaseFragment implements OnItemClickListener {
    @Bind(R.id.viewpager)
    AutoViewPager viewpager;
    @Bind(R.id.dot_indicator)
    CirclePageIndicator dotIndicator;
    @Bind(R.id.ll_viewpage)
    LinearLayout llViewpage;
    @Bind(R.id.convenientBanner)
    ConvenientBanner convenientBanner;


    /**
     * Created empty in initView and later given each new module list through upDateAll, so the
     * ViewPager and indicator keep one adapter instance.
     */
    private AllModuleFragmentAdapter adapter;
    /**
     * Holds the full image URLs for the banner and is rebuilt from scratch on every showTiltImages
     * call.
     */
    private ArrayList<String> localImages = new ArrayList<>();




    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_main, container,false);
        // Binding must come before initView, which uses the bound viewpager, dotIndicator and
        // convenientBanner.
        ButterKnife.bind(this, v);
        initView();
        initEvent();
        return v;

    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so returning to the fragment fetches the module list again.
        getAllModularData();
    }

    @Override
    public void initView() {


        //设置Viewpager 的appter
        adapter = new AllModuleFragmentAdapter(getChildFragmentManager(), new ArrayList<PluginBean>(), true);
        viewpager.setAdapter(adapter);
        // The same count check is repeated in ShowAllModular once real data arrives.
        if (adapter.getCount() > 0) {
            dotIndicator.setVisibility(View.VISIBLE);
        } else {
            dotIndicator.setVisibility(View.INVISIBLE);
        }
        dotIndicator.setViewPager(viewpager);
        dotIndicator.setSnap(true);
        dotIndicator.setCurrentItem(0);
        // Banner images are requested only here, once per view creation, unlike the module list in
        // onStart.
        getTitleImages();



    }

    @Override
    public void initEvent() {




    }

    /**
     * Posts the teaserid and schid values with the "T" flag to GJ_ModularmentBG.ashx, registers
     * the request through addObservable, and parses the raw reply directly as a PluginBean list.
     */
    public void getAllModularData() {
        //获取 公文 的模块分类数据
        addObservable(apiService.requestByNoAdminName("GJ_ModularmentBG.ashx", RequestBodyUtil.getStringBody(ParameterUtil.getAllModularStr(sharedPreferences.getString("teaserid", ""), sharedPreferences.getString("schid", ""),"T")))
                .map(s -> {
                    List<PluginBean> datas = gson.fromJson(s, new TypeToken<List<PluginBean>>() {
                    }.getType());
                    return datas;
                })
                .compose(RxSchedulersHelper.io_main())
                .subscribe(datas -> {
                    // An empty list leaves the pager as it was, so modules already shown are kept;
                    // errors are only logged.
                    if (datas.size() > 0) {//表示不是空
                        ShowAllModular(datas);

                    }

                }, throwable -> {
                    KLog.e(throwable.toString());

                }));

    }


    public void getTitleImages() {
        // Unlike getAllModularData, this passes the reply through ResultUtils.getResult before
        // parsing, and it adds the subscription straight to compositeSubscriptions.
        compositeSubscriptions.add(apiService.requestByNoAdminName("hyv3Appsapi.ashx", RequestBodyUtil.getStringBody(ParameterUtil.getTitleImages(sharedPreferences.getString("schid", ""))))
                .map(s -> (ResultUtils.getResult(s)))
                .map(new Func1<String, List<TitleImgBean>>() {
                    @Override
                    public List<TitleImgBean> call(String s) {
                        List<TitleImgBean> datas = gson.fromJson(s, new TypeToken<List<TitleImgBean>>() {
                        }.getType());
                        return datas;
                    }
                })
                .compose(RxSchedulersHelper.io_main())
                .subscribe(s -> {
                    showTiltImages(s);
                }, throwable -> {
                    // HTTP status failures are dropped silently; any other error, including a
                    // parse failure, shows a toast asking the user to contact the administrator
                    // for the latest service.
                    if (!(throwable instanceof HttpException)) {
                        showContackUs();
                    }
                }));


    }
    //公文
    public void ShowAllModular(List<PluginBean> datas) {
        llViewpage.setVisibility(View.VISIBLE);
        adapter.upDateAll(datas);
        if (adapter.getCount() > 0) {
            dotIndicator.setVisibility(View.VISIBLE);
        } else {
            dotIndicator.setVisibility(View.INVISIBLE);
        }
    }



    public void showContackUs() {
        ToastUtil.showLong(getActivity(), "请联系管理员更新最新的服务!");
    }




    //循环轮播
    public void showTiltImages(List<TitleImgBean> images) {
        // Each image path is prefixed with Constants_Api.BaseURL, so an imgurl of "a.jpg" becomes
        // BaseURL followed by "a.jpg".
        localImages.clear();
        for (int i = 0; i < images.size(); i++) {
            localImages.add(Constants_Api.BaseURL + images.get(i).getImgurl());
        }
        // Each call passes the same localImages list instance with a new holder creator, and uses
        // the two drawables as the page indicator dots.
        convenientBanner.setPages(new CBViewHolderCreator<LocalImageHolderView>() {
            @Override
            public LocalImageHolderView createHolder() {
                return new LocalImageHolderView();
            }
        }, localImages)
                //设置两个点图片作为翻页指示器
                .setPageIndicator(new int[]{R.drawable.ic_circle_white, R.drawable.ic_circle_navigation})
                .setOnItemClickListener(null);

        convenientBanner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);

    }

    @Override
    public void onItemClick(int position) {

    }


    /**
     * An inner class, so UpdateUI can pass the fragment to Glide.with, which ties image loads to
     * the fragment's lifecycle.
     */
    public class LocalImageHolderView implements Holder<String> {
        /**
         * Set in createView and reused by UpdateUI, so createView must run before UpdateUI for
         * each holder.
         */
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            //用代码创建翻页的图片控件
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, String data) {

            // Loads the full URL with centerCrop, shows bgimage while loading and maintwo on
            // failure, and caches the original source data on disk.
            Glide.with(OfficeFragment.this)
                    .load(data)
                    .centerCrop()
                    .error(R.drawable.maintwo)
                    .placeholder(R.drawable.bgimage)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into(imageView);
        }
    }


}
