// Stand-in for Luban's compression listener (Luban is not served); callers name it compress.CompressListener.
package compress;

import java.io.File;

public interface CompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
