package com.example.paidandemo.base;

/**
 * A screen that BaseObserver can show and hide loading on while a request runs.
 */
public interface IBaseView {

    void showLoading();

    void hideLoading();
}
