/*
 * Shows an update prompt, downloads the new APK on a background thread and hands it to the system
 * installer. The getInstance factories put the text into the arguments; onCreateView binds the
 * views, then runs initView and initEvent. Confirm starts mdownApkRunnable, which reports to the
 * main thread through mHandler, and DOWN_OVER leads to installApk. The volatile interceptFlag is
 * the shared stop signal: cancel and onDestroyView set it, and both the download loop and the
 * handler read it.
 */
package com.elterel.txsupermanager.dialog;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.elterel.txsupermanager.R;
import com.elterel.txsupermanager.application.Constants;
import com.elterel.txsupermanager.application.Constants_Api;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Arrays;

public class UpdateDialogFragment extends BaseDialogFragment {
    @Bind(R.id.btn_confirm)Button btnConfirm;
    @Bind(R.id.btn_cancel)Button btnCancel;
    @Bind(R.id.tv_content)TextView tvContent;
    @Bind(R.id.tv)TextView tv;
    @Bind(R.id.progress)ProgressBar progressbar;

    
    /**
     * Message codes the download thread sends to mHandler: progress changed, and stream ended.
     */
    private  final static int DOWN_UPDATE=1;
    private final static int DOWN_OVER=2;
    /**
     * Written by the download thread and read by mHandler on each DOWN_UPDATE, so the bar shows
     * the latest value, not the value at send time.
     */
    private   int progress;
	
    /**
     * Volatile so the download thread sees a stop request made on the main thread without other
     * locking.
     */
    private volatile boolean interceptFlag=false;
    private OnButtonClickListener listener;
    /**
     * With no Looper argument this binds to the thread constructing the fragment, normally the
     * main thread, so the download thread reaches views and installation only through messages.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // Once the view is gone the download is stopped and what it still sends is dropped.
            if (interceptFlag) {
                return;
            }
            switch(msg.what) {
                case DOWN_UPDATE:
                    progressbar.setProgress(progress);
                    break;
                case DOWN_OVER:
                    installApk();
                    break;
                default:
                    break;
            }
        }

    }
  ;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View v = inflater.inflate(R.layout.dialog_fragment_updte, container, false);
        // Color 0 is fully transparent, so the layout's own background replaces the default dialog
        // frame.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        ButterKnife.bind(this, v);
        initView();
        initEvent();

        return v;
    }
    @Override
    public void initView() {
        String title=getArguments().getString(Constants.BUNDLE_UPDATE_TITLE);
        String description=getArguments().getString(Constants.BUNDLE_UPDATE_DESCRIPTION);
        // Without a title each ':' in the description becomes a line break: "Fix crash:Faster
        // sync" splits into two pieces shown on two lines, while text with no colon yields one
        // piece and is shown unchanged.
        if(TextUtils.isEmpty(title)){
            String[] arras=description.split("\\:");
            if(arras.length>1){
                StringBuilder sb=new StringBuilder();
            for(int i=0;i<arras.length;i++){
                if(i!=arras.length-1){
                 sb.append(arras[i]+"\n");
                }
                else{
                    sb.append(arras[i]);
                } }
                tvContent.setText(sb.toString());
            }
            else {
                tvContent.setText(description);
            }

        }else {
            tv.setText(title);
            tvContent.setText(description);
        }
    }

    public void setListener(OnButtonClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void initEvent() {
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting the flag before dismiss stops a running download loop after its current
                // read and makes mHandler ignore anything still queued.
                interceptFlag=true;
                dismiss();
               if(listener!=null){
                   listener.onCancelClickListener(UpdateDialogFragment.this);
               }
            }
        });
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null){
                    listener.onConfirmClickListener(UpdateDialogFragment.this);
                }
                // Disabling clicks keeps a second tap from starting another thread writing the
                // same file.
                progressbar.setVisibility(View.VISIBLE);
                new Thread(mdownApkRunnable).start();
                btnConfirm.setClickable(false);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancel, back, an outside tap and installApk all dismiss through here: stop the download.
        interceptFlag = true;
        // Passing null drops every queued message, including a pending DOWN_OVER; unbind follows,
        // so the views the handler would touch become null.
        mHandler.removeCallbacksAndMessages(null);
        ButterKnife.unbind(this);
    }

                       

  /**
   * Streams the APK into Constants.SAVE_FILE_NAME in 1 KB reads, creating the Constants.SAVE_PATH
   * directory first if it is absent.
   */
  private Runnable mdownApkRunnable = new Runnable() {  
        @Override  
        public void run() {  
            try {  
                URL url = new URL(Constants_Api.BaseURL+"EC/webapp/MobileApp/superBell.apk");  
                HttpURLConnection conn = (HttpURLConnection)url.openConnection();  
                conn.connect();  
                int length = conn.getContentLength();  
                InputStream is = conn.getInputStream();  
                  
                File file = new File(Constants.SAVE_PATH);  
                 if(!file.exists()){  
                    file.mkdir(); 
                 }  
                FileOutputStream fos = new FileOutputStream(new File(Constants.SAVE_FILE_NAME)); 
                  
              int count = 0;  
                byte buf[] = new byte[1024];  
                  
                // Each pass reads, updates progress and posts DOWN_UPDATE before testing for end
                // of stream; a read of -1 posts DOWN_OVER and leaves without writing. Once
                // interceptFlag is set the loop ends with no DOWN_OVER, so nothing is installed.
                do{    
                    int numread = is.read(buf);  
                    count += numread;  
                    // The float cast avoids integer division truncating to 0: count 512,000 of
                    // length 1,024,000 gives 50.
                    progress =(int)(((float)count / length) * 100);  
                    //更新进度  
                   mHandler.sendEmptyMessage(DOWN_UPDATE); 
                    if(numread <= 0){    
                        //下载完成通知安装 
                        mHandler.sendEmptyMessage(DOWN_OVER); 
                        break;    
                    }  
                    fos.write(buf,0,numread);    
                }while(!interceptFlag);//点击取消就停止下载.   
                  
                fos.close();    
                is.close();   
            } catch(MalformedURLException e) {  
                e.printStackTrace();  
            } catch(IOException e) {  
                e.printStackTrace();  
            }               
             
        }  
    }  
  ;
    
    private void installApk(){  
        // Dismissing first runs onDestroyView, which sets interceptFlag and clears pending
        // messages before the views are unbound.
        dismiss();
       File apkfile = new File(Constants.SAVE_FILE_NAME);
       if (!apkfile.exists()) {    
            return;    
       }    
       // An APK whose signatures differ from the installed app's is deleted and never offered for
       // install.
       if (!isSignedLikeThisApp(apkfile)) {
            apkfile.delete();
            return;
       }
        Intent i = new Intent(Intent.ACTION_VIEW);    
        i.setDataAndType(Uri.parse("file://" + apkfile.toString()), "application/vnd.android.package-archive");   
        getActivity().startActivity(i);   
        android.os.Process.killProcess(android.os.Process.myPid());
    }  

    /**
     * True only when the archive parses, carries at least one signature, and its signature array
     * equals the installed package's array element by element in order; an unknown own package
     * name yields false.
     */
    private boolean isSignedLikeThisApp(File apk) {
        PackageManager pm = getActivity().getPackageManager();
        try {
            PackageInfo archive = pm.getPackageArchiveInfo(apk.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            PackageInfo installed = pm.getPackageInfo(getActivity().getPackageName(), PackageManager.GET_SIGNATURES);
            return archive != null && archive.signatures != null && archive.signatures.length > 0
                    && installed.signatures != null
                    && Arrays.equals(archive.signatures, installed.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }



    public   static UpdateDialogFragment  getInstance(String description){
        // The no-op listener keeps the listener from these factories non-null, so the null checks
        // in initEvent only matter after setListener(null).
        return getInstance(description,new OnButtonClickListener() {
            @Override
            public void onConfirmClickListener(UpdateDialogFragment dialog) {

            }

            @Override
            public void onCancelClickListener(UpdateDialogFragment dialog) {

            }
        });

    }
    public   static UpdateDialogFragment  getInstance(String description,OnButtonClickListener listener){
                UpdateDialogFragment dialogFragment = new UpdateDialogFragment();
                Bundle b = new Bundle();
                b.putString(Constants.BUNDLE_UPDATE_DESCRIPTION, description);
                dialogFragment.setArguments(b);
                dialogFragment.setListener(listener);
        return dialogFragment;

    }
    public   static UpdateDialogFragment  getInstance(String title,String description){
        return getInstance(title,description,new OnButtonClickListener() {
            @Override
            public void onConfirmClickListener(UpdateDialogFragment dialog) {

            }

            @Override
            public void onCancelClickListener(UpdateDialogFragment dialog) {

            }
        });

    }
    /**
     * Title and description travel in the Bundle, which the framework restores on recreation; the
     * listener is set directly and is null on a recreated instance.
     */
    public   static UpdateDialogFragment  getInstance(String title,String description,OnButtonClickListener listener){
                UpdateDialogFragment dialogFragment = new UpdateDialogFragment();
                Bundle b = new Bundle();
                b.putString(Constants.BUNDLE_UPDATE_TITLE, title);
                b.putString(Constants.BUNDLE_UPDATE_DESCRIPTION, description);
                dialogFragment.setArguments(b);
                dialogFragment.setListener(listener);
               return dialogFragment;

    }
    /**
     * Both callbacks run on the main thread from the button handlers: confirm before the download
     * starts, cancel after dismiss.
     */
    public interface OnButtonClickListener{
        void onConfirmClickListener(UpdateDialogFragment dialog);
        void onCancelClickListener(UpdateDialogFragment dialog);
    }
}
