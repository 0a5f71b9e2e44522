/*
 * A Binder that completes a TaskSource with the string read from each incoming transaction,
 * whatever its code. It always reports the transaction as handled by returning true.
 */
package app.appset;

import android.os.Binder;
import android.os.Parcel;

import app.tasks.TaskSource;

/**
 * Binder the service answers through: the first transaction's string completes taskSource.
 */
public final class AppSetCallbackStub extends Binder {
    public final TaskSource taskSource;

    public AppSetCallbackStub(TaskSource taskSource) {
        this.taskSource = taskSource;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        taskSource.setResult(data.readString());
        return true;
    }
}
