/*
 * Command object whose execute hands off to the main screen's method that opens the system module
 * list.
 */
package lib.app.main;

import com.gardadex.playservicesupdate.MainActivity;

/** Opens the list of system modules. */
public class ModuleLicensesAction {
    public final MainActivity activity;

    public ModuleLicensesAction(MainActivity activity) {
        this.activity = activity;
    }

    public void execute() {
        activity.openModuleLicenses();
    }
}
