package account;

import android.content.Context;
import android.content.SharedPreferences;

import com.zenvetia.calligraphy.base.AppContextHolder;

/**
 * One stored value of the app, kept across starts. Kotlin callers read it as value, Java callers
 * through getValue and setValue.
 */
public class PrefValue<T> {
    private final String key;
    private final T defaultValue;

    public PrefValue(String key, T defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }

    @SuppressWarnings("unchecked")
    public T getValue() {
        Object value = prefs().getAll().get(key);
        return value == null ? defaultValue : (T) value;
    }

    public void setValue(T value) {
        SharedPreferences.Editor editor = prefs().edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else {
            editor.putString(key, value == null ? null : value.toString());
        }
        editor.apply();
    }

    /** Drops the stored value: it reads as the default again. */
    public void clear() {
        prefs().edit().remove(key).apply();
    }

    private static SharedPreferences prefs() {
        return AppContextHolder.getContext().getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
    }
}
