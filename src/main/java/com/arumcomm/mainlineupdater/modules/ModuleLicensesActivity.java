/*
 * Builds a plain list of the installed modules from getInstalledModules, with one two-line string
 * per module. It sets that list as the whole content view and enables the up button.
 */
package com.arumcomm.mainlineupdater.modules;

import android.content.pm.ModuleInfo;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import app.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the installed system (mainline) modules by name and package. Reached on API 29 and later.
 */
public class ModuleLicensesActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<String> modules = new ArrayList<>();
        for (ModuleInfo module : getPackageManager().getInstalledModules(0)) {
            // Name and package name share the single TextView of simple_list_item_1, split across
            // two lines.
            modules.add(module.getName() + "\n" + module.getPackageName());
        }
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, modules));
        setContentView(list);
        setDisplayHomeAsUp(true);
    }
}
