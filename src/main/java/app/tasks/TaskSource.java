/*
 * Keeps only the first setResult value. The complete flag also records a null result, so a null
 * result stays distinct from no result yet.
 */
package app.tasks;

/**
 * Receives the result of an asynchronous request once; later results are ignored.
 */
public final class TaskSource {
    public Object result;
    public boolean complete;

    public void setResult(Object result) {
        if (!complete) {
            this.result = result;
            this.complete = true;
        }
    }
}
