/*
 * Shows the app version and routes three buttons: one opens the agreement page in a web view, one
 * closes the screen, and one starts an asynchronous upgrade check through doAsync with a loading
 * message. showUpdateDialog builds the update prompt, where a forceUpdate value of "1" leaves the
 * user no way to postpone.
 */
package com.bramezo.pwg.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.bramezo.pwg.R;
import com.bramezo.pwg.ui.base.BaseActivity;
import com.bramezo.pwg.util.DeviceInfo;

public class AboutActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        TextView versionText = (TextView) findViewById(R.id.version_text);
        versionText.setText(DeviceInfo.getInstance().getVersionName());
        // Button listeners are wired here rather than in initView, which stays empty for this
        // screen.
        findViewById();
    }

    @Override
    protected void findViewById() {
        findViewById(R.id.agreement_button).setOnClickListener(this);
        findViewById(R.id.back_button).setOnClickListener(this);
        findViewById(R.id.version_button).setOnClickListener(this);
    }

    @Override
    protected void initView() {
    }

    /**
     * With forceUpdate equal to "1" the dialog has only the update button and is not cancelable,
     * so the back key cannot close it; any other value adds a later button that goes to the
     * dismiss listener. forceUpdate must not be null, since equals is called on it.
     */
    protected void showUpdateDialog(String forceUpdate,String url){
    	AlertDialog.Builder builder=new AlertDialog.Builder(this);
    	if(forceUpdate.equals("1")){
    		builder.setMessage("发现最新版本，必须立即更新！");
    	}else{
    		builder.setMessage("发现最新版本,是否立即更新?");
    	}
    	builder.setTitle("提示");
    	builder.setPositiveButton("更新", new AboutUrlClickListener(this, url));
    	if(!forceUpdate.equals("1")){
    		builder.setNegativeButton("稍后", new AboutDismissListener(this));
    	}else{
    		builder.setCancelable(false);
    	}
    	builder.create().show();
    }
    
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.agreement_button:
                Intent agreementIntent = new Intent(this, WebviewActivity.class);
                // The page address is the server root followed by a fixed relative path, passed
                // under the args_url key.
                agreementIntent.putExtra("args_url", com.bramezo.pwg.config.AppConstants.SERVER_ROOT + "html/agreement.html");
                startActivity(agreementIntent);
                break;
            case R.id.back_button:
                finish();
                break;
            case R.id.version_button:
            	// The task and both callbacks each receive this activity so the check's outcome
            	// can be handled on this screen; the loading string is shown while it runs.
            	doAsync(new AppUpgradeTask(AboutActivity.this), new AppUpgradeCallback(AboutActivity.this),
                        new AboutCallback(AboutActivity.this), true, getResources().getString(R.string.loading));
                break;
            default:
                break;
        }
    }

}
