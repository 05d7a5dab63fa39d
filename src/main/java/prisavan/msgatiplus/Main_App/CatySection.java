/*
 * Shows every category from the local database in a grid whose column count depends on screen
 * width. onCreate finds the RecyclerView, picks one or two columns, fills items from the category
 * DAO and hands that list and the activity to the RecyclerAdapter.
 */
package prisavan.msgatiplus.Main_App;

import app.db.migration.ListAdapterHelper;

import app.list.RecyclerAdapter;

import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import prisavan.msgatiplus.Base_Actvity;
import prisavan.msgatiplus.R;

public class CatySection extends Base_Actvity{
   public RecyclerAdapter adapter;
    public RecyclerView recyclerView;

    public GridLayoutManager layoutManager;
    /**
     * Assigned by reference to the adapter, so the adapter sees exactly what the DAO returned.
     */
    public final ArrayList items = new ArrayList();

    @Override
    public final void onCreate(Bundle bundle) {

        super.onCreate(bundle);
        setContentView(R.layout.catysection_row);



        recyclerView = (RecyclerView)findViewById(R.id.allcatyrecycler);


        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        // Width is in pixels: a 480 px wide display gets one column, a 1080 px display gets two.
        int width = size.x;

        // narrow screens get a single column
if(width<=500){
    layoutManager = new GridLayoutManager(this, 1);
}else{
    layoutManager = new GridLayoutManager(this, 2);

}


        recyclerView.setLayoutManager(layoutManager);


        items.addAll(ListAdapterHelper.getInstance(this).getCatyDao().getCategories());


        // mode 0: the list goes into items, the activity into host
        adapter = new RecyclerAdapter(0);
        adapter.items = items;
        adapter.host = this;
        recyclerView.setAdapter(adapter);
        adapter.d();




    }



    }
