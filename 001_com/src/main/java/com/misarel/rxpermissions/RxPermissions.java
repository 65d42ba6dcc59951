package com.misarel.rxpermissions;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.reactivex.subjects.AsyncSubject;

/**
 * Runtime permission requests as RxJava streams. The requests go to the system through a headless
 * RxPermissionsFragment added to the activity. Subscribe on the UI thread; results arrive on it.
 */
public class RxPermissions {
    static final String FRAGMENT_TAG = "com.misarel.rxpermissions.RxPermissionsFragment";

    private final Activity activity;

    public RxPermissions(Activity activity) {
        if (activity == null) {
            throw new IllegalArgumentException("RxPermissions needs an activity");
        }
        this.activity = activity;
    }

    /**
     * Requests the permissions and emits one Permission per name, in the given order, then
     * completes. Permissions already held are not asked again. No name, or a null name, gives
     * an error.
     */
    public Observable<Permission> requestEach(final String... permissions) {
        return Observable.defer(new Callable<ObservableSource<Permission>>() {
            @Override
            public ObservableSource<Permission> call() {
                return requestImplementation(permissions);
            }
        });
    }

    /**
     * Requests the permissions and emits one combined Permission: granted when all are granted;
     * shouldShowRequestPermissionRationale when any denied one may still be asked again; the
     * name lists the permissions.
     */
    public Observable<Permission> requestEachCombined(final String... permissions) {
        return requestEach(permissions).toList().toObservable().map(new Function<List<Permission>, Permission>() {
            @Override
            public Permission apply(List<Permission> list) {
                return combine(list);
            }
        });
    }

    private static Permission combine(List<Permission> list) {
        List<String> names = new ArrayList<>();
        boolean granted = true;
        boolean rationale = false;
        for (Permission p : list) {
            names.add(p.name);
            granted &= p.granted;
            rationale |= (!p.granted && p.shouldShowRequestPermissionRationale);
        }
        return new Permission(TextUtils.join(", ", names), granted, rationale);
    }

    private Observable<Permission> requestImplementation(String... permissions) {
        if (permissions == null || permissions.length == 0) {
            return Observable.error(new IllegalArgumentException("RxPermissions: no permission to request"));
        }
        for (String permission : permissions) {
            if (permission == null) {
                return Observable.error(new IllegalArgumentException("RxPermissions: null permission"));
            }
        }

        List<Observable<Permission>> results = new ArrayList<>(permissions.length);
        List<String> unrequested = new ArrayList<>();
        RxPermissionsFragment fragment = null;
        for (String permission : permissions) {
            if (isGranted(permission)) {
                results.add(Observable.just(new Permission(permission, true, false)));
                continue;
            }
            if (fragment == null) {
                fragment = getFragment();
            }
            // A permission already waiting for an answer shares that answer.
            AsyncSubject<Permission> subject = fragment.getSubject(permission);
            if (subject == null) {
                subject = fragment.addSubject(permission);
                unrequested.add(permission);
            }
            results.add(subject);
        }

        if (!unrequested.isEmpty()) {
            fragment.requestPermissionsFromSystem(unrequested.toArray(new String[0]));
        }
        return Observable.concat(results);
    }

    /**
     * Below API 23 permissions are granted at install time, so every one counts as held.
     */
    private boolean isGranted(String permission) {
        if (Build.VERSION.SDK_INT < 23) {
            return true;
        }
        return activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Finds the headless fragment of this activity, adding it on first use.
     */
    private RxPermissionsFragment getFragment() {
        FragmentManager fragmentManager = activity.getFragmentManager();
        RxPermissionsFragment fragment = (RxPermissionsFragment) fragmentManager.findFragmentByTag(FRAGMENT_TAG);
        if (fragment == null) {
            fragment = new RxPermissionsFragment();
            fragmentManager.beginTransaction().add(fragment, FRAGMENT_TAG).commitAllowingStateLoss();
            // The fragment must be attached before it can request permissions.
            fragmentManager.executePendingTransactions();
        }
        return fragment;
    }
}
