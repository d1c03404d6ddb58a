/*
 * Shows the agreement text before first use. The app_protocol string is wrapped in spans so the
 * user-protocol and privacy-protocol phrases inside it become tinted, non-underlined links, which
 * open the service and privacy URLs from the session config in WebActivity. Tapping agree records
 * the acceptance in the session, starts SplashActivity again (it now passes its acceptance check)
 * and closes this screen. Views are looked up through findCachedView, which keeps each
 * findViewById result in a map.
 */
package com.selvavio.zxs.module.splash;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.network.api.AppSession;

import com.selvavio.chaozhi.api.bean.ConfigBean;
import com.selvavio.zxs.R;
import com.selvavio.zxs.ResourceIds;
import com.selvavio.zxs.binding.ProtocolBaseBinding;
import com.selvavio.zxs.module.web.WebActivity;
import com.draroro.fragment.BaseBindingActivity;
import com.draroro.frame.util.StatusBarUtil;

import java.util.HashMap;

public final class ToastActivity extends BaseBindingActivity<ProtocolBaseBinding> {
    /**
     * Created on first use; it maps a boxed int view id to the view found for that id.
     */
    private HashMap viewCache;
    public static final ToastActivity.Companion Companion = new ToastActivity.Companion();

    @Override
    public int getLayoutId() {
        return R.layout.activity_toast;
    }

    @Override
    public void initData() {
        final String text = this.getString(R.string.app_protocol);
        SpannableStringBuilder spanTextBuilder = new SpannableStringBuilder();
        spanTextBuilder.append(text);

        String spanText = this.getString(R.string.user_protocol);
        // indexOf finds only the first occurrence; if the phrase does not appear in the full text,
        // for example in a translation worded differently, no link is added.
        int startIndex = text.indexOf(spanText);
        if(startIndex != -1) {
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps any text inserted at either end of the phrase outside
            // the link.
            spanTextBuilder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    ToastActivity activity = ToastActivity.this;
                    ConfigBean.AgreementBean agreement = null;
                    // The config or its agreement may be absent; in that case the URL stays null
                    // and WebActivity receives null.
                    ConfigBean config = AppSession.Companion.getInstance().getConfig();
                    String serviceUrl ;
                    if(config != null){
                        agreement = config.getAgreement();
                    }
                    if(agreement != null){
                        serviceUrl = agreement.getTeacher_service();
                    }else{
                        serviceUrl = null;
                    }
                    // The page title is a single space rather than an empty string.
                    WebActivity.Companion.start(activity, " ", serviceUrl, false);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    // Keeps the base link styling, then overrides the color and removes the
                    // underline and the shadow.
                    super.updateDrawState(ds);
                    ds.setColor(ContextCompat.getColor(ToastActivity.this, R.color.toastColor));
                    ds.setUnderlineText(false);
                    ds.clearShadowLayer();
                }
            }, startIndex, startIndex + spanText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // Repeats the same steps for the privacy phrase, reusing the two variables; this link
        // opens the privacy URL instead of the service URL.
        spanText = this.getString(R.string.privacy_protocol);
        startIndex = text.indexOf(spanText);
        if (startIndex != -1) {
            spanTextBuilder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    ToastActivity activity = ToastActivity.this;
                    ConfigBean.AgreementBean agreement = null;
                    ConfigBean config = AppSession.Companion.getInstance().getConfig();
                    String privacyUrl ;
                    if(config != null){
                        agreement = config.getAgreement();
                    }
                    if(agreement != null){
                        privacyUrl = agreement.getTeacher_privacy();
                    }else{
                        privacyUrl = null;
                    }

                    WebActivity.Companion.start(activity, " ", privacyUrl, false);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(ContextCompat.getColor(ToastActivity.this, R.color.toastColor));
                    ds.setUnderlineText(false);
                    ds.clearShadowLayer();
                }
            }, startIndex, startIndex + spanText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // These three lookups return the same cached TextView; only the first one calls
        // findViewById.
        TextView appProtocolView = (TextView)this.findCachedView(ResourceIds.appProtocol);
        // The highlight color is drawn behind a link while it is pressed.
        appProtocolView.setHighlightColor(ContextCompat.getColor(this, R.color.line));

        TextView appProtocolText = (TextView)this.findCachedView(ResourceIds.appProtocol);
        appProtocolText.setText(spanTextBuilder);

        TextView appProtocolLink = (TextView)this.findCachedView(ResourceIds.appProtocol);
        // Without LinkMovementMethod, taps would not reach the ClickableSpans.
        appProtocolLink.setMovementMethod(LinkMovementMethod.getInstance());

        Button agreeButton = (Button)this.findCachedView(ResourceIds.agree);
        agreeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // This must run before SplashActivity starts, because its initData reads this flag
                // and would otherwise send the user back to this screen.
                AppSession.Companion.getInstance().setToastShown();
                SplashActivity.Companion.start(ToastActivity.this);
                finish();
            }
        });
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initWindow() {
        StatusBarUtil.setTransparentStatusBar(this.getWindow());
        super.initWindow();
    }

    @Override
    public void initView() {
    }

    /**
     * On a miss the result is stored even when findViewById returns null, but a stored null counts
     * as a miss the next time, so the lookup is repeated.
     */
    public View findCachedView(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(viewId);
        if (view == null) {
            view = this.findViewById(viewId);
            this.viewCache.put(viewId, view);
        }

        return view;
    }

    public static final class Companion {
        public final void start(Activity activity) {
            // A null activity is ignored.
            if(activity != null) {
                activity.startActivity(new Intent(activity, ToastActivity.class));
            }
        }

        private Companion() {
        }
    }
}
