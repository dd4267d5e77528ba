/*
 * Runnable with three jobs chosen by kind. Kinds 0 and 1 pass owner and flag to a static call. Any
 * other kind refreshes a stored installation entry: it reads the entry under locks, registers it
 * or fetches a token, and writes the result back under the same locks. It then updates the cached
 * id and reports either the new state or a failure.
 */
package com.applovin.impl;

import android.text.TextUtils;

import app.reporting.MultiTaskHandler;

import java.io.IOException;
import java.util.Iterator;

final class Oooooo0_2 implements Runnable {

    public final int kind;
    public final Object owner;
    public final boolean flag;

    /**
     * Kind 0 needs an og owner, kind 1 a p1.a, and every other kind an InstallationService.
     */
    public Oooooo0_2(int kind, Object owner, boolean flag) {
        this.kind = kind;
        this.owner = owner;
        this.flag = flag;
    }

    @Override
    public final void run() {

        switch (kind) {
            case 0:
                og.OooOO0((og) owner, flag);
                return;

            case 1:
                p1.a.OooO0o((p1.a) owner, flag);
                return;

            default: {
                installs.InstallationService runner = (installs.InstallationService) owner;
                boolean checkAuthenticationState = flag;
                runner.getClass();

                storage.InstallationEntry inProgressEntry;
                Object lock;

                // generateLock is static, so reads and writes from all instances are serialized.
                // The file lock is released in finally even if readEntry throws, and a null lock
                // is tolerated.
                lock = installs.InstallationService.generateLock;

                synchronized (lock) {
                    platform.AppHandle persistedData = runner.app;
                    persistedData.ensureActive();
                    MultiTaskHandler fileLock = MultiTaskHandler.acquireFileLock(persistedData.context);

                    try {
                        inProgressEntry = runner.entryStore.readEntry();
                    } finally {
                        if (fileLock != null) {
                            fileLock.releaseFileLock();
                        }
                    }
                }

                storage.InstallationEntry updatedEntry;

                try {
                    // Never runs; keeps the checked exception reachable for the catch below.
                    if (false) {
                        throw (installs.InstallationException) null;
                    }
                    // Status 5 or 3 goes to registerEntry. Any other status fetches a token only
                    // when flag is true or the token is expired. For example, status 4 with flag
                    // false and a live token returns without writing anything.
                    boolean okShouldFetch = inProgressEntry.status == 5;
                    boolean okRegistered = inProgressEntry.status == 3;

                    if (!okShouldFetch && !okRegistered) {
                        if (!checkAuthenticationState && !runner.tokenChecker.isTokenExpired(inProgressEntry)) {
                            return;
                        }

                        updatedEntry = runner.fetchToken(inProgressEntry);
                    } else {
                        updatedEntry = runner.registerEntry(inProgressEntry);
                    }
                } catch (installs.InstallationException exception) {
                    // A failure from either call is reported and nothing is written back.
                    runner.notifyFailure(exception);
                    return;
                }

                // No lock is held during registerEntry or fetchToken; both locks are taken again
                // just for the write.
                synchronized (lock) {
                    platform.AppHandle persistedData = runner.app;
                    persistedData.ensureActive();
                    MultiTaskHandler fileLock = MultiTaskHandler.acquireFileLock(persistedData.context);

                    try {
                        runner.entryStore.writeEntry(updatedEntry);
                    } finally {
                        if (fileLock != null) {
                            fileLock.releaseFileLock();
                        }
                    }
                }

                synchronized (runner) {
                    if (runner.idListeners.size() != 0 && !TextUtils.equals(inProgressEntry.id, updatedEntry.id)) {
                        Iterator iterator = runner.idListeners.iterator();

                        if (iterator.hasNext()) {
                            support.Checks.checkNull(iterator.next());
                            throw null;
                        }
                    }
                }

                boolean isRegisterResponse;
                // Status 4 stores the entry's id as cachedId under the runner's monitor, and it
                // then also reaches notifyState below.
                isRegisterResponse = updatedEntry.status == 4;

                if (isRegisterResponse) {
                    String token = updatedEntry.id;

                    synchronized (runner) {
                        runner.cachedId = token;
                    }
                }

                // Status 5 reports an InstallationException, statuses 2 and 1 report an
                // IOException, and every other status passes the entry to notifyState.
                int responseCode = updatedEntry.status;
                boolean responseExpired = responseCode == 5;

                if (responseExpired) {
                    runner.notifyFailure(new installs.InstallationException());
                } else {
                    boolean responseBadConfig = responseCode == 2;
                    boolean responseError = responseCode == 1;

                    if (responseBadConfig || responseError) {
                        runner.notifyFailure(new IOException("Installation ID could not be validated with the Firebase servers (maybe it was deleted). Firebase Installations will need to create a new Installation ID and auth token. Please retry your last request."));
                        return;
                    }

                    runner.notifyState(updatedEntry);
                }

                break;
            }
        }
    }

    /**
     * Fixes kind 2 and flag false, so this path fetches a token only when the checker reports it
     * expired.
     */
    public Oooooo0_2(installs.InstallationService installation) {
        this.kind = 2;
        this.owner = installation;
        this.flag = false;
    }

}
