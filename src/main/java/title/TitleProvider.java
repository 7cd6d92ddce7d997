package title;

import androidx.lifecycle.LiveData;

/**
 * A screen that names itself with a breadcrumb title.
 */
public interface TitleProvider {
    LiveData<String> getTitle();
}
