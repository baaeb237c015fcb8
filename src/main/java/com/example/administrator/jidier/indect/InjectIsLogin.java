/*
 * Wraps methods carrying four annotations in around-advice. Methods marked IsLogin run only when a
 * login token is stored; otherwise the login screen is opened. Methods marked Async run on the
 * RxJava io scheduler, methods marked Main run through AndroidScheduler.mainThread(), and methods
 * marked MM simply proceed. One shared instance is created when the class loads and is handed out
 * by aspectOf.
 */
package com.example.administrator.jidier.indect;

import android.content.Context;
import android.content.Intent;

import com.example.administrator.jidier.activity.login.LoginActivity;
import com.example.administrator.jidier.http.service.AndroidScheduler;
import com.example.administrator.jidier.loginUtil.LoginUtil;

import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

@Aspect
public class InjectIsLogin {
    public static InjectIsLogin ajc$perSingletonInstance;
    private static Throwable ajc$initFailureCause;

    static {
        try {
            ajc$postClinit();
        } catch (Throwable e) {
            // A failure while creating the shared instance is kept here so that aspectOf can
            // report it as the cause.
            ajc$initFailureCause = e;
        }
    }

    private static void ajc$postClinit() {
        ajc$perSingletonInstance = new InjectIsLogin();
    }

    /**
     * Returns the shared instance, or throws NoAspectBoundException carrying the stored creation
     * failure if the instance was never created.
     */
    public static InjectIsLogin aspectOf() {
        if (ajc$perSingletonInstance == null){
            throw new NoAspectBoundException("com.example.administrator.jidier.indect.InjectIsLogin",ajc$initFailureCause);
        }else{
            return ajc$perSingletonInstance;
        }
    }

    public static boolean hasAspect() {
        return ajc$perSingletonInstance != null;
    }

    @Pointcut("execution(@com.example.administrator.jidier.indect.MM * *(..))")
    public void method(){}

    @Around("method()")
    public void arroundJoinPoint(final ProceedingJoinPoint joinPoint) throws Throwable {
        joinPoint.proceed();
    }

    @Pointcut("execution(@com.example.administrator.jidier.indect.IsLogin * *(..))")
    public void isLogin(){}
    @Around("isLogin()")
    public void checkLogin(final ProceedingJoinPoint joinPoint)throws Throwable{
        // Keeps the last Context among the arguments, so a redirect can only happen when the
        // annotated method takes a Context parameter.
        Object[] objects = joinPoint.getArgs();
        Context context = null;
        for (Object o : objects){
            if (o instanceof Context){
                 context = (Context) o;
            }
        }
        // A non-empty stored token counts as logged in; otherwise the method body never runs.
        if (LoginUtil.getInstance().ifLogin()){
            joinPoint.proceed();
        }else{
            // With no Context argument, a logged-out call is skipped silently.
            if (context != null){
                Intent intent = new Intent();
                intent.setClass(context, LoginActivity.class);
                context.startActivity(intent);
            }
        }
    }

    @Pointcut("execution(@com.example.administrator.jidier.indect.Async * *(..))")
    public void async(){}
    @Around("async()")
    public void arrounDoAsync(final ProceedingJoinPoint joinPoint)throws Throwable{
        // The caller returns at once and the method runs later on an io thread; any Throwable is
        // only printed, never passed back.
        Observable.create(new Observable.OnSubscribe<Object>() {
            @Override
            public void call(Subscriber<? super Object> subscriber) {
                try {
                    joinPoint.proceed();
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            }
        }).subscribeOn(Schedulers.io()).subscribe();
    }

    @Pointcut("execution(@com.example.administrator.jidier.indect.Main * *(..))")
    public void main(){}
    @Around("main()")
    public void arroundDoMain(final ProceedingJoinPoint joinPoint)throws Throwable{
        // The same wrapping as the async advice, but scheduled through
        // AndroidScheduler.mainThread().
        Observable.create(new Observable.OnSubscribe<Object>() {
            @Override
            public void call(Subscriber<? super Object> subscriber) {
                try {
                    joinPoint.proceed();
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            }
        }).subscribeOn(AndroidScheduler.mainThread()).subscribe();

    }

}
