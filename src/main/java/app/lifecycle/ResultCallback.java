package app.lifecycle;

// Told when a start-up step has finished or failed.
public interface ResultCallback {

    void success(Object result);

    void onError(Exception error);
}
