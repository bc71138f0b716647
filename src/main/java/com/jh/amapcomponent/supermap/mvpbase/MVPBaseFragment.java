package com.jh.amapcomponent.supermap.mvpbase;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import java.lang.reflect.ParameterizedType;

/**
 * A map page with its presenter: the presenter named by the second type argument is made when the
 * page is created, bound to the page, and let go when the page is destroyed.
 */
public abstract class MVPBaseFragment<V extends BaseView, T extends BasePresenterImpl<V>> extends Fragment implements BaseView {
    public T mPresenter;

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // T is read from the direct superclass's type arguments. A page must extend this class
            // directly with concrete types, or this cast fails.
            Class<T> type = (Class<T>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[1];
            // T needs a public no-argument constructor, or the page fails to be created.
            mPresenter = type.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        mPresenter.attachView((V) this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null when onCreate failed before the presenter was made.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }
}
