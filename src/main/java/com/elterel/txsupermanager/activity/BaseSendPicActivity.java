/*
 * Base for screens that upload pictures: compressPic compresses a list of base64 strings through
 * RxUtil. MDefaultSubscriber either stops on the OOM marker or passes the result through getDatas
 * into the subclass's sendPic. MBaseSendSubscriber handles an upload reply by dismissing the
 * loading dialog and reporting the OOM marker. Both subscribers dismiss loading without a null
 * check, so showDialog must have run first.
 */
package com.elterel.txsupermanager.activity;

import android.content.Context;

import com.elterel.txsupermanager.R;
import com.elterel.txsupermanager.application.Constants;
import com.elterel.txsupermanager.utils.DefaultSubscriber;
import com.elterel.txsupermanager.utils.RxUtil;

import java.util.List;

import rx.Observable;

/**
 * 图片上传 父类
 */
public abstract class BaseSendPicActivity extends BaseActivity {

    public abstract void sendPic(String information);

    public abstract String getDatas(String result);


    protected void compressPic(List<String> base64List) {
        // Threading depends only on what RxUtil builds, since no schedulers are added here.
        Observable<String> compressObservable = RxUtil.createCompressClearObservable(base64List);
        compositeSubscriptions.add(compressObservable
                .subscribe(new MDefaultSubscriber(this)));
    }

    protected boolean checkOOMReturn(String compressedDatas) {
        // Same test the subscribers use: the result equals Constants.OOM_FLAG exactly.
        return Constants.OOM_FLAG.equals(compressedDatas);
    }

    protected class MDefaultSubscriber extends DefaultSubscriber<String> {

        public MDefaultSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            loading.dismiss();
            showToast(getString(R.string.img_bigger_can_not_upload));
        }

        @Override
        public void onNext(String compressedDatas) {
            super.onNext(compressedDatas);
            // The OOM marker comes through onNext as a normal value, not as an error, so it is
            // checked before anything is sent.
            if (Constants.OOM_FLAG.equals(compressedDatas)) {
                loading.dismiss();
                showToast(getString(R.string.img_bigger_can_not_upload));
                return;
            }
            sendPic(getDatas(compressedDatas));
        }
    }

    protected class MBaseSendSubscriber extends DefaultSubscriber<String> {

        public MBaseSendSubscriber(Context context) {
            super(context);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            loading.dismiss();
            showToast(getString(R.string.upLoading_error));
        }

        @Override
        public void onNext(String s) {
            super.onNext(s);
            loading.dismiss();
            // Apart from the OOM message, a successful reply does nothing more here.
            if (Constants.OOM_FLAG.equals(s)) {
                showToast(getString(R.string.img_bigger_can_not_upload));
                return;
            }
        }
    }
}
