/*
 * A loading dialog whose layout holds an indicator view. The indicator is looked up in onCreate
 * and hidden on dismiss, and background dimming is turned off each time the dialog starts.
 */
package com.draroro.frame.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.draroro.frame.LayoutIds;
import com.draroro.frame.ViewIds;
import com.wang.avi.AVLoadingIndicatorView;

public class LoadingDialog extends AlertDialog{
	AVLoadingIndicatorView indicator;
	
    /**
     * Protected, so instances come from subclasses or from this package.
     */
    protected LoadingDialog(Context context) {
        super(context);
    }  
    
    @Override
    public void dismiss() {
    	super.dismiss();
    	// indicator is still null if the dialog was dismissed before onCreate ran.
    	if(indicator != null && indicator.isShown()){
    		indicator.hide();
    	}
    }
  
    @Override  
    protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	setContentView(LayoutIds.dialog_loading);
    	indicator = (AVLoadingIndicatorView) findViewById(ViewIds.view_indicator);
    }  
  
    @Override  
    public void onStart() {  
        super.onStart();  
        Window window = getWindow();  
        WindowManager.LayoutParams params = window.getAttributes();  
        params.dimAmount = 0;
        window.setAttributes(params);  
    }  
}
