// Stand-in for UpdateAppUtils 2.x (not served by Maven Central): only the members this app calls.
package listener;

public interface OnBtnClickListener {
    /** @return true when the click is handled here, so the dialog's own action is skipped */
    boolean onClick();
}
