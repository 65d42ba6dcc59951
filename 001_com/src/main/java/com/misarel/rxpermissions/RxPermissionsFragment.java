package com.misarel.rxpermissions;

import android.app.Fragment;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.subjects.AsyncSubject;

/**
 * Headless fragment that RxPermissions adds to the activity: it makes the system permission
 * requests and receives their results in onRequestPermissionsResult, so the activity itself needs
 * no code for it. Used on the UI thread only.
 */
public class RxPermissionsFragment extends Fragment {
    /**
     * Pending requests: one subject per permission name, emitting its Permission once the
     * system answers.
     */
    private final Map<String, AsyncSubject<Permission>> subjects = new HashMap<>();
    /**
     * The names requested under each request code, to answer an interrupted request.
     */
    private final Map<Integer, String[]> requests = new HashMap<>();
    private int nextRequestCode = 1;

    public RxPermissionsFragment() {
    }

    AsyncSubject<Permission> getSubject(String permission) {
        return subjects.get(permission);
    }

    AsyncSubject<Permission> addSubject(String permission) {
        AsyncSubject<Permission> subject = AsyncSubject.create();
        subjects.put(permission, subject);
        return subject;
    }

    /**
     * Asks the system for the permissions; the answer arrives in onRequestPermissionsResult.
     */
    void requestPermissionsFromSystem(String[] permissions) {
        int requestCode = nextRequestCode++;
        requests.put(requestCode, permissions);
        requestPermissions(permissions, requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        String[] requested = requests.remove(requestCode);

        if (permissions == null || permissions.length == 0 || grantResults == null) {
            // An interrupted request comes back empty and counts as denied.
            if (requested != null) {
                for (String permission : requested) {
                    emit(permission, false);
                }
            }
            return;
        }

        for (int i = 0; i < permissions.length; i++) {
            boolean granted = i < grantResults.length
                    && grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED;
            emit(permissions[i], granted);
        }
    }

    private void emit(String permission, boolean granted) {
        AsyncSubject<Permission> subject = subjects.remove(permission);
        if (subject == null) {
            return;
        }
        boolean rationale = !granted && getActivity() != null
                && getActivity().shouldShowRequestPermissionRationale(permission);
        subject.onNext(new Permission(permission, granted, rationale));
        subject.onComplete();
    }
}
