/*
 * Appends further pages to several list screens and keeps a scrollbar's measurements current, with
 * type choosing the screen. In a, types 0 and 2 to 5 load more only when O0() on the target's
 * layout manager equals the last index of its list. Types 0, 3 and 4 query the request DAO with an
 * offset from messageCount and insert a shared Placeholder into each page before addItems. Type 2
 * appends raw search results, and type 5 calls the screen's loadPosts. In b, type 6 recomputes
 * sizes and positions on a k_2 target and switches it with j. Any other type does nothing in
 * either method.
 */
package app.ui;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.Q_2;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.k_2;

import java.util.ArrayList;

import app.callbacks.CategoryPostsFragment;
import app.db.migration.ListAdapterHelper;
import app.list.MessageListState;
import app.messages.MessageDao;

import prisavan.msgatiplus.Main_App.Fivert;
import prisavan.msgatiplus.Main_App.NewMessage;
import prisavan.msgatiplus.Main_App.SearchMessage;
import prisavan.msgatiplus.Main_App.Vip;
import prisavan.msgatiplus.User_Section.FullMessgUser;
import prisavan.msgatiplus.User_Section.Models.Placeholder;

public final class PagingScrollListener extends Q_2 {
    /**
     * Chooses the case in both a and b and fixes what class target must be.
     */
    public final int type;
    public final Object target;

    public PagingScrollListener(int type, Object target) {
        super();
        this.type = type;
        this.target = target;
    }

    // Rows that are not Placeholder, the offset of the next page in the table.
    static int messageCount(ArrayList items) {
        // For example, message, Placeholder, message, message counts 3, so the next request starts
        // at 3 rather than at the list size of 4.
        int count = 0;
        for (Object item : items) {
            if (!(item instanceof Placeholder)) count++;
        }
        return count;
    }

    @Override
    public void a(RecyclerView recyclerView, int state) {
        switch (type) {
            case 0: {
                Fivert fivert = (Fivert) target;
                // Only a match with the last index loads more, and the offset skips Placeholder
                // rows already in items.
                if (fivert.layoutManager.O0() == fivert.items.size() - 1) {
                    ArrayList page = ListAdapterHelper.getInstance(fivert).getRequestDao().getFavoriteMessages(messageCount(fivert.items));
                    ArrayList temp_list = new ArrayList();
                    Placeholder placeholder = new Placeholder();
                    for (int index = 0; index < page.size(); index++) {
                        // A Placeholder goes before page rows 1, 11, 21 and so on. A 12-row page
                        // becomes 14 items, with placeholders before rows 1 and 11, and one
                        // Placeholder object is reused within the page.
                        if (index % 10 == 1) {
                            temp_list.add(placeholder);
                        }
                        temp_list.add(page.get(index));
                    }
                    // An empty page still calls addItems, with an empty list.
                    fivert.adapter.addItems(temp_list);
                    return;
                }
                return;
            }
            case 1: {
                NewMessage newMessage = (NewMessage) target;
                newMessage.layoutManager.O0();
                newMessage.items.size();
                return;
            }
            case 2: {
                SearchMessage searchMessage = (SearchMessage) target;
                if (searchMessage.layoutManager.O0() == searchMessage.items.size() - 1) {
                    // Search results get no placeholders, so the plain list size is the offset;
                    // the list grows in place and adapter.d() is called afterwards.
                    searchMessage.items.addAll(ListAdapterHelper.getInstance(searchMessage).getRequestDao().searchMessages(searchMessage.imageUrl, searchMessage.items.size()));
                    searchMessage.adapter.d();
                    return;
                }
                return;
            }
            case 3: {
                Vip vip = (Vip) target;
                if (vip.layoutManager.O0() == vip.items.size() - 1) {
                    // Same paging as type 0, with the VIP query in place of the favourites query.
                    ArrayList page = ListAdapterHelper.getInstance(vip).getRequestDao().getVipMessages(messageCount(vip.items));
                    ArrayList temp_list2 = new ArrayList();
                    Placeholder placeholder2 = new Placeholder();
                    for (int index = 0; index < page.size(); index++) {
                        if (index % 10 == 1) {
                            temp_list2.add(placeholder2);
                        }
                        temp_list2.add(page.get(index));
                    }
                    vip.adapter.addItems(temp_list2);
                    return;
                }
                return;
            }
            case 4: {
                CategoryPostsFragment categoryPostsFragment = (CategoryPostsFragment) target;
                // Paging stops when getAttempts() is 0 or the fragment has no posts yet.
                if (categoryPostsFragment.category.getAttempts() != 0 && categoryPostsFragment.postItems != null && !categoryPostsFragment.postItems.isEmpty()) {
                    LinearLayoutManager linearLayoutManager = categoryPostsFragment.gridManager;
                    if (linearLayoutManager == null || linearLayoutManager.O0() != categoryPostsFragment.postAdapter.items.size() - 1) {
                        return;
                    }
                    MessageListState messageListState = categoryPostsFragment.postAdapter;
                    // It also stops when getAttempts() is 26 or the adapter has no list.
                    if (messageListState == null || messageListState.items == null || categoryPostsFragment.category.getAttempts() == 26) {
                        return;
                    }
                    // The category's getAttempts() and getTitle() go to getMessagesPage along with
                    // the offset, and the result gets the same Placeholder layout as type 0.
                    MessageDao dao = ListAdapterHelper.getInstance(categoryPostsFragment.v()).getRequestDao();
                    // The offset is the number of messages shown, placeholders left out.
                    ArrayList page = dao.getMessagesPage(categoryPostsFragment.category.getAttempts(), messageCount(categoryPostsFragment.postAdapter.items), categoryPostsFragment.category.getTitle());
                    ArrayList temp_list3 = new ArrayList();
                    Placeholder placeholder3 = new Placeholder();
                    for (int index = 0; index < page.size(); index++) {
                        if (index % 10 == 1) {
                            temp_list3.add(placeholder3);
                        }
                        temp_list3.add(page.get(index));
                    }
                    categoryPostsFragment.postAdapter.addItems(temp_list3);
                    return;
                }
                return;
            }
            case 5: {
                FullMessgUser fullMessgUser = (FullMessgUser) target;
                // The end test uses adapter.items, while the next offset comes from
                // dataList.size(); loadPosts also receives userId.
                if (fullMessgUser.gridLayout.O0() == ((ArrayList) fullMessgUser.adapter.items).size() - 1) {
                    fullMessgUser.loadPosts(fullMessgUser.dataList.size(), fullMessgUser.userId);
                    return;
                }
                return;
            }
            default:
                return;
        }
    }

    @Override
    public void b(RecyclerView recyclerView, int x, int y) {
        switch (type) {
            case 6: {
                // Offsets come from recyclerView, while ranges come from the target's s.
                int computeHorizontalScrollOffset = recyclerView.computeHorizontalScrollOffset();
                int computeVerticalScrollOffset = recyclerView.computeVerticalScrollOffset();
                k_2 roundVerticalScrollbarRenderer = (k_2) target;
                int computeVerticalScrollRange = roundVerticalScrollbarRenderer.s.computeVerticalScrollRange();
                int height = roundVerticalScrollbarRenderer.r;
                // t is true when the vertical range exceeds r and r is at least a; u applies the
                // same test to q and the horizontal range.
                roundVerticalScrollbarRenderer.t = computeVerticalScrollRange - height > 0 && height >= roundVerticalScrollbarRenderer.a;
                int computeHorizontalScrollRange = roundVerticalScrollbarRenderer.s.computeHorizontalScrollRange();
                int width = roundVerticalScrollbarRenderer.q;
                roundVerticalScrollbarRenderer.u = computeHorizontalScrollRange - width > 0 && width >= roundVerticalScrollbarRenderer.a;
                boolean needVertical = roundVerticalScrollbarRenderer.t;
                if (needVertical || roundVerticalScrollbarRenderer.u) {
                    if (needVertical) {
                        float heightF = height;
                        // For example, r 1000, range 4000 and offset 1000 give l = (500 + 1000) ×
                        // 1000 / 4000 = 375 and k = min(1000, 1000000 / 4000) = 250.
                        roundVerticalScrollbarRenderer.l = (int) ((((heightF / 2.0f) + computeVerticalScrollOffset) * heightF) / computeVerticalScrollRange);
                        roundVerticalScrollbarRenderer.k = Math.min(height, (height * height) / computeVerticalScrollRange);
                    }
                    if (roundVerticalScrollbarRenderer.u) {
                        float widthF = width;
                        // o and n follow the same formulas, using q and the horizontal range.
                        roundVerticalScrollbarRenderer.o = (int) ((((widthF / 2.0f) + computeHorizontalScrollOffset) * widthF) / computeHorizontalScrollRange);
                        roundVerticalScrollbarRenderer.n = Math.min(width, (width * width) / computeHorizontalScrollRange);
                    }
                    int scrollbarState = roundVerticalScrollbarRenderer.v;
                    // j(1) is called only when v is 0 or 1; other values of v are left as they
                    // are.
                    if (scrollbarState == 0 || scrollbarState == 1) {
                        roundVerticalScrollbarRenderer.j(1);
                        return;
                    }
                    return;
                }
                // When neither axis qualifies, j(0) runs unless v is already 0.
                if (roundVerticalScrollbarRenderer.v != 0) {
                    roundVerticalScrollbarRenderer.j(0);
                    return;
                }
                return;
            }
            default:
                return;
        }
    }

}
