/*
 * Holds the activity, the Inputtips request and the join point captured by requestInputtips, so
 * the around advice can later run the real request through run.
 */
package com.example.administrator.jidier.activity;

import com.amap.api.services.help.Inputtips;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class InputtipsActivity$AjcClosure1 extends AroundClosure {
	public InputtipsActivity$AjcClosure1(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = this.state;
		InputtipsActivity.requestInputtips_aroundBody0((InputtipsActivity) state[0], (Inputtips) state[1], (JoinPoint) state[2]);
		return null;
	}
}
