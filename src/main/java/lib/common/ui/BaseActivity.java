package lib.common.ui;

import android.os.Bundle;
import android.view.Menu;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.gardadex.playservicesupdate.R;
import com.miguelcatalan.materialsearchview.MaterialSearchView;

/**
 * Base of the older main screen: sets its layout (a toolbar with a search view, the list, the
 * update buttons and the ad container), then calls initViews() and loadContent().
 */
public abstract class BaseActivity extends app.base.BaseActivity {
    public MaterialSearchView searchView;
    public RecyclerView recyclerView;
    public View adContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        initViews();
        loadContent();
    }

    public void initViews() {
        searchView = findViewById(R.id.search_view);
        recyclerView = findViewById(R.id.main_recycler_view);
    }

    public abstract void loadContent();

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menuInflater.inflate(R.menu.menu_main, menu);
        searchView.setMenuItem(menu.findItem(R.id.action_search));
        menu.findItem(R.id.action_privacy_policy).setVisible(false);
        return true;
    }
}
