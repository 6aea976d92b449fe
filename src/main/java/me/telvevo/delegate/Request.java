/*
 * Builds one Intent through chained calls, then either launches it from the held Activity or hands
 * it back as that Activity's result. Extras, flags and animation options collect in fields until a
 * to call sets the target and starts it, and keep decides whether the caller finishes afterwards,
 * so options must be set before to.
 */
package me.telvevo.delegate;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import java.io.Serializable;

public class Request implements IRequest {

    /**
     * The same Intent serves every call, so extras added before to or finish all travel with it,
     * and a second to call resends them.
     */
    private final Intent intent = new Intent();
    private final Activity activity;
    private Bundle options;
    private boolean keep = true;

    public Request(Activity activity) {
        this.activity = activity;
    }

    public IRequest with(String key, Object value) {
        // A value that is neither Parcelable nor Serializable fails the cast with
        // ClassCastException; null takes the Serializable branch.
        if (value instanceof Parcelable) intent.putExtra(key, (Parcelable) value);
        else intent.putExtra(key, (Serializable) value);
        return this;
    }

    public IRequest with(Bundle bundle) {
        intent.putExtras(bundle);
        return this;
    }

    public IRequest transition(int enterAnim, int exitAnim) {
        // Replaces any earlier options; if never called, options stays null and the default
        // animation is used.
        options = ActivityOptions.makeCustomAnimation(activity, enterAnim, exitAnim).toBundle();
        return this;
    }

    public IRequest scene(int scene) {
        throw new UnsupportedOperationException();
    }

    public IRequest share(View view, String transitionName) {
        throw new UnsupportedOperationException();
    }

    public IRequest flag(int flag) {
        intent.addFlags(flag);
        return this;
    }

    public void to(String uri) {
        // A request code of -1 starts the activity without expecting a result back.
        to(uri, -1);
    }

    public IRequest to(String uri, int requestCode) {
        return start(intent.setAction(Intent.ACTION_VIEW).setData(Uri.parse(uri)), requestCode);
    }

    public void to(Class<?> clazz) {
        to(clazz, -1);
    }

    public IRequest to(Class<?> clazz, int requestCode) {
        return start(intent.setClass(activity, clazz), requestCode);
    }

    public void result(Callback callback) {
        throw new UnsupportedOperationException();
    }

    public IRequest keep(boolean keep) {
        this.keep = keep;
        return this;
    }

    public void finish() {
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    private IRequest start(Intent intent, int requestCode) {
        activity.startActivityForResult(intent, requestCode, options);
        // With keep false the caller closes right after launching, as in
        // keep(false).to(Home.class).
        if (!keep) activity.finish();
        return this;
    }
}
