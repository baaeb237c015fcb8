/*
 * Holds the activity, context and join point in that order so the aspect can later run
 * showTextBody with them; run returns null because the body is void.
 */
package com.example.administrator.jidier.activity;

import android.content.Context;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * AroundClosure that runs the body of SettingActivity.showText
 */
public class SettingActivity$AjcClosure1 extends AroundClosure {

  public SettingActivity$AjcClosure1(Object[] state) {
		super(state);
  }

  public Object run(Object[] args) {
		Object[] state = this.state;
		SettingActivity.showTextBody((SettingActivity) state[0], (Context) state[1], (JoinPoint) state[2]);
		return null;
  }
}
