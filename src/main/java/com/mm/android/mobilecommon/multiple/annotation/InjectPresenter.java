/*
 * Marks a presenter field of an AbstractMultiPresenterActivity: the activity creates the
 * presenter (and its model) and attaches itself as the view before initView runs.
 */
package com.mm.android.mobilecommon.multiple.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface InjectPresenter {
}
