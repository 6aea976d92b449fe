/*
 * Declares a chainable request: option methods return IRequest so calls can be stacked, while the
 * to variants without a request code, result and finish return void and end the chain.
 */
package me.telvevo.delegate;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

public interface IRequest {

    IRequest with(String key, Object value);

    IRequest with(Bundle bundle);

    IRequest transition(int enterAnim, int exitAnim);

    IRequest scene(int scene);

    IRequest share(View view, String transitionName);

    IRequest flag(int flag);

    void to(String uri);

    /**
     * Returns IRequest, so the chain can continue, for example into result.
     */
    IRequest to(String uri, int requestCode);

    void to(Class<?> clazz);

    IRequest to(Class<?> clazz, int requestCode);

    void result(Callback callback);

    IRequest keep(boolean keep);

    void finish();

    interface Callback {
        void onResult(Intent intent);
    }

    /**
     * Implementers handle both the result intent and onCancel.
     */
    interface BiCallback extends Callback {
        void onCancel();
    }

}
