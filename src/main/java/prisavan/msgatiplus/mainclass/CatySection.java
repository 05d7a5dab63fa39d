/*
 * Shows the message categories from MessageRepository in a grid whose column count depends on the
 * screen width.
 */
package prisavan.msgatiplus.mainclass;

import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import prisavan.msgatiplus.Base_Actvity;
import prisavan.msgatiplus.R;
import prisavan.msgatiplus.database.MessageRepository;
import prisavan.msgatiplus.mainclass.adapters.ItemAdapter;

public class CatySection extends Base_Actvity {
    ArrayList<CategoryItem> items = new ArrayList<>();
    RecyclerView recyclerView;
    ItemAdapter adapter;
    public GridLayoutManager layoutManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_caty_section);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerviewcatysection);

        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;

        // The width is in pixels: a 480-pixel display gets one column, a 1080-pixel display gets
        // two.
        if (width <= 500) {
            layoutManager = new GridLayoutManager(CatySection.this, 1);
        } else {
            layoutManager = new GridLayoutManager(CatySection.this, 2);
        }

        recyclerView.setLayoutManager(layoutManager);

        MessageRepository messageRepository = new MessageRepository(this);
        // Categories are read once here, and the list is filled before the adapter is built over
        // it.
        items.addAll(messageRepository.getCategories());

        adapter = new ItemAdapter(items,this);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

}
