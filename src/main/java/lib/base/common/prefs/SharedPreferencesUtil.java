package lib.base.common.prefs;

/**
 * The screens' preferences helper; BaseActivity makes one for each screen.
 */
public interface SharedPreferencesUtil {
}
