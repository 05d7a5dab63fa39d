/*
 * One object stands in for many small callbacks, and the int passed to its constructor as mode
 * picks which behaviour each method runs. The value and target fields change meaning with the
 * mode. The value can be a page id, list index, JPEG quality, bit mask, byte counter or queue
 * capacity. The target holds the screen, dialog, buffer or request the mode works on. Retrofit
 * responses and failures go through onResponse and onFailure, which update a screen's lists,
 * adapters, refresh spinner and pending call. Other modes decode length-prefixed integers,
 * compress bitmaps, write JSON, build a Base64 digest of word-window hashes, or pass results and
 * errors on to the ads request objects.
 */
package app.callbacks;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;

import extractor.ByteSource;

import app.messages.MessageDao;
import app.messages.WorkSpecRecord;

import listeners.ResultListener;

import app.useradapter.UserListAdapter;

import wrappers.DataWrapper;

import globals.Globals;

import app.chat.ui.AccountListFragment;
import app.chat.ui.PhotoListFragment;
import app.chat.ui.ProfileFeedFragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Base64;
import android.util.Base64OutputStream;
import android.util.JsonWriter;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.room.RoomDatabase;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import adutil.AdLog;
import adutil.JsonParams;
import adutil.MapJsonWriter;

import com.google.android.gms.internal.ads.Cp;
import com.google.android.gms.internal.ads.Hr;
import com.google.android.gms.internal.ads.I3_2;
import com.google.android.gms.internal.ads.Kr;
import com.google.android.gms.internal.ads.P_2;
import com.google.android.gms.internal.ads.Pk;
import com.google.android.gms.internal.ads.Qi;
import com.google.android.gms.internal.ads.S5_2;
import com.google.android.gms.internal.ads.T5_2;
import com.google.android.gms.internal.ads.U3_2;
import com.google.android.gms.internal.ads.X3_2;
import com.google.android.gms.internal.ads.b_2;
import com.google.android.gms.internal.ads.gt;
import com.google.android.gms.internal.ads.ib;
import com.google.android.gms.internal.ads.kq;
import com.google.android.gms.internal.ads.lr;
import com.google.android.gms.internal.ads.pw;
import com.google.android.gms.internal.ads.rB;
import com.google.android.gms.internal.ads.wm;
import com.google.android.gms.internal.ads.zo;
import com.google.android.gms.internal.ads.zq;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import loading.Transformation;

import engine.Resource;

import reporting.BandwidthMeter;

import app.story.SectionPickerDialog;

import app.list.MessageListState;

import app.db.migration.ListAdapterHelper;

import bytes.BytesResource;

import buffers.ByteHolder;

import helpers.FileUtils;

import transcode.RequestHandler;

import tasks.ResultHandler;
import tasks.ResultValue;

import app.chat.list.ChatListAdapter;
import app.chat.list.StoryAdapter;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.PriorityQueue;

import prisavan.msgatiplus.User_Section.Fivert_User;
import prisavan.msgatiplus.User_Section.FullMessagUsernotify;
import prisavan.msgatiplus.User_Section.Models.Comment;
import prisavan.msgatiplus.User_Section.Models.UserInfo;
import prisavan.msgatiplus.User_Section.MyProfile;
import prisavan.msgatiplus.User_Section.Search_User;
import prisavan.msgatiplus.R;

/**
 * Several interfaces are implemented at once so that one instance can be handed to any of these
 * APIs. Each method casts target to the type its mode expects, so an instance built for one mode
 * throws ClassCastException if used through another mode's method.
 */
public final class MultiCallback
   implements Callback, ResultListener, JsonParams, pw, ResultHandler, RequestHandler, View.OnLongClickListener
{

   /**
    * The mode is fixed at construction and selects the case in onResponse, onFailure, b and r.
    * Other methods rely on the constructor having put the matching type in target.
    */
   public final int mode;
   /**
    * This field stays mutable because readVarint and readVarintFrom add the bytes they consume to
    * it, and setValueAt ORs presence bits into it.
    */
   public int value;
   /**
    * Its runtime type depends on the mode: a fragment or activity for the Retrofit modes, a byte
    * holder for the integer readers, an int[10] for mode 22, a compress format for mode 20.
    */
   public final Object target;

   /**
    * Discards the throwable without logging or rethrowing it.
    */
   private void onIgnoredError(Throwable error) {}

   /**
    * Returning true tells Android the long click was consumed, so no further click handling runs
    * for this press.
    */
   @Override
   public final boolean onLongClick(View view) {
      ((BottomSheetBehavior) target).I(value);
      return true;
   }

   /**
    * Handles a successful result. Mode 14 ignores the result and passes the wrapped bundle and a
    * name derived from value to Cp.r. Other modes treat the result as a String and pass it on
    * through the zq request in target.
    */
   @Override
   public void b(Object result) {
      switch (mode) {
         case 14: {
            // The Pk inside the DataWrapper supplies the bundle, and FileUtils.nameOf turns value
            // into the key string used with it.
            Bundle extras = ((Pk) ((DataWrapper) target).payload).d;
            String name = FileUtils.nameOf(value);
            Cp.r(Globals.instance.clock, extras, name);
            return;
         }
         default: {
            String text = (String) result;
            zq request = (zq) target;
            kq config = request.a;
            // The i0 flag on the request's kq config chooses between handing the text straight to
            // the Kr object and recording an I3_2 event through the Hr object's executor.
            if (!config.i0) {
               Kr pinger = request.c;
               lr extra = request.e;
               pinger.a(text, config.x0, extra, null);
            } else {
               String source = request.b.b;
               Hr recorder = request.d;
               long currentTimeMillis = System.currentTimeMillis();
               // The event carries the current wall-clock time, the source string from request.b,
               // the result text and value.
               I3_2 event = new I3_2(currentTimeMillis, source, text, value);
               wm executor = recorder.a;
               executor.d(new Qi(executor, 24, event));
            }
            return;
         }
      }
   }

   /**
    * Writes the bitmap into memory in the format held by target at the quality held by value. The
    * mode 20 constructor sets these to JPEG and 100.
    */
   @Override
   public final Resource compressBitmap(Resource resource, Transformation transformation) {
      ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
      ((Bitmap) resource.get()).compress((Bitmap.CompressFormat) target, this.value,
         byteArrayOutputStream);
      // Recycling comes only after compress has copied the pixels into the stream. Recycling
      // earlier would release the bitmap while it is still being read.
      resource.recycle();
      return new BytesResource(byteArrayOutputStream.toByteArray());
   }

   /**
    * Produces {"params": {"firstline": {"code": value}, ...}}. The map in target is written after
    * firstline closes and before params closes, so its entries land beside firstline inside
    * params.
    */
   @Override
   public void writeJson(JsonWriter writer) throws IOException {
      writer.name("params").beginObject();
      writer.name("firstline").beginObject();
      writer.name("code").value(value);
      writer.endObject();
      MapJsonWriter.write(writer, (Map) target);
      writer.endObject();
   }

   /**
    * Error side of b. Mode 14 swallows the throwable, and every other mode sends it to the global
    * error reporter under a fixed label.
    */
   @Override
   public final void r(Throwable throwable) {
      switch (mode)
      {
         case 14:
            break;
         default:
            Globals.instance.errorReporter.report("BufferingUrlPinger.attributionReportingManager", throwable);
            break;
      }
   }

   /**
    * On success, starts a BandwidthMeter built from the gt result and the payload bytes pulled out
    * of target, with value as its priority. The returned Boolean tells the caller whether a meter
    * was started.
    */
   @Override
   public final Object processResponse(ResultValue resultValue) {
      if (resultValue.isSuccess()) {
         gt result = (gt) resultValue.getValue();
         byte[] payloadBytes = ((X3_2) ((U3_2) target).c()).d();
         BandwidthMeter bandwidthMeter = new BandwidthMeter(result, payloadBytes);
         bandwidthMeter.priority = value;
         bandwidthMeter.start();
         return Boolean.TRUE;
      }

      return Boolean.FALSE;
   }

   /**
    * The switch has only a default branch, so every mode stores object and value unchanged.
    */
   public MultiCallback(Object object, int value, int mode) {
      this.mode = mode;

      switch (mode) {
         default:
            this.target = object;
            this.value = value;
            return;
      }
   }

   /**
    * Same field assignment as the constructor above, with the first two arguments swapped.
    */
   public MultiCallback(int value, Object object, int mode) {
      this.mode = mode;
      this.value = value;
      this.target = object;
   }

   /**
    * Mode 13 is the one computeRollingHash depends on. Target becomes the S5_2 used to turn queued
    * hashes into bytes, and value becomes the priority queue capacity.
    */
   public MultiCallback(int value) {
      this.mode = 13;
      this.target = new S5_2(2);
      this.value = value;
   }

   /**
    * The byte argument only tells this constructor apart from the others. Each mode gets its own
    * working object: zo for readVarintFrom, an int[10] for setValueAt and getLimit, JPEG at
    * quality 100 for compressBitmap, and a ByteHolder for readVarint.
    */
   public MultiCallback(int mode, byte unused) {
      this.mode = mode;
      switch (mode) {
         case 12:
            this.target = new zo(8);
            return;
         case 20:
            this.target = Bitmap.CompressFormat.JPEG;
            this.value = 100;
            return;
         case 22:
            // With this array, value acts as a bit set recording which of the ten slots have been
            // assigned.
            this.target = new int[10];
            return;
         default:
            this.target = new ByteHolder(8);
            return;
      }
   }

   /**
    * Mode 21 keeps the list as target and starts value at 0.
    */
   public MultiCallback(ArrayList list) {
      this.mode = 21;
      this.value = 0;
      this.target = list;
   }

   /**
    * Bit 7 of value marks slot 7 as set. For example, after setValueAt(7, 4096) value has bit 128
    * on and this returns 4096. Before any such call it returns 65535.
    */
   public final int getLimit()
   {
      if ((value & 128) != 0)
         return ((int[])target)[7];
      return 65535;
   }

   /**
    * Indexes outside 0..9 are ignored silently. A valid index sets both the slot and its presence
    * bit, and a later call to the same index overwrites the slot and leaves the bit on.
    */
   public final void setValueAt(int index, int value2)
   {
      if (index >= 0) {
         int[] values = (int[]) target;
         if (index < values.length) {
            value |= 1 << index;
            values[index] = value2;
         }
      }
   }

	// Reads a variable-length integer whose first byte marks the length by its leading zero bits
	public final long readVarint(ByteSource source) {
		// The first byte goes into slot 0 of the holder. The extra bytes are read into slot 1
		// onward after the length is known.
		source.readFully(((ByteHolder)target).data, 0, 1, false);
		long v = ((ByteHolder)target).data[0] & 255;
		// A zero first byte has no marker bit, so no length can be derived and the Long.MIN_VALUE
		// sentinel comes back without value changing.
		if (v == 0) {
			return Long.MIN_VALUE;
		} else {
			int mask = 128;
			int length = 0;

			// Each leading zero bit adds one extra byte. First byte 0x41 stops at mask 0x40 with
			// length 1, and first byte 0x01 gives the longest form, length 7.
			while ((v & mask) == 0) {
				mask >>= 1;
				length++;
			}

			// Clearing the marker bit leaves the high bits of the number. For example, 0x41 leaves
			// 1, and a following byte 0x02 then yields (1 << 8) + 2 = 258.
			v &= ~mask;

			source.readFully(((ByteHolder)target).data, 1, length, false);

			for (int i = 0; i < length; i++) {
				v <<= 8;
				v += ((ByteHolder)target).data[i + 1] & 255;
			}

			// Value accumulates the total bytes consumed, marker byte included, so 2 is added for
			// the 258 example.
			value += length + 1;
			return v;
		}
	}

   /**
    * Lowercases the strings and breaks them into lines. It hashes each line's words in six-word
    * windows and collects the hashes in a priority queue ordered by b_2(5). The byte form of each
    * queued entry is then written out as URL-safe Base64 without line breaks.
    */
   public String computeRollingHash(ArrayList<String> listOfInputStrings) {

      // Calculate combined text and get its individual lines
      String combinedText = "";
      for (int i = 0; i < listOfInputStrings.size(); i++) {
         combinedText += listOfInputStrings.get(i).toLowerCase(Locale.US) + "\n";
      }
      // Joining with newline and splitting again also splits any input string that itself contains
      // newlines. Trailing empty lines are dropped by split.
      String[] splitText = combinedText.split("\n");

      // A list holding one empty string gives "\n", which splits to zero elements, so an empty
      // hash is returned before any stream is created.
      if (splitText.length == 0) {
         return "";
      }

      String hash = "";
      ByteArrayOutputStream byteStream = new ByteArrayOutputStream(4096);
      OutputStream base64Stream = new Base64OutputStream(byteStream, Base64.NO_WRAP | Base64.URL_SAFE);
      Comparator entryComparator = new b_2(5);
      // Value is the initial capacity, so it must be at least 1 or PriorityQueue throws
      // IllegalArgumentException.
      PriorityQueue hashQueue = new PriorityQueue(value, entryComparator);

      for (int i = 0; i < splitText.length; i++) {
         String[] wordsInString = rB.t(splitText[i], false);
         if (wordsInString.length == 0) {
            continue;
         }
         // Lines of one to five words are hashed whole as a single entry rather than in windows.
         if (wordsInString.length < 6) {
            long hashedInput = ib.y(wordsInString.length, wordsInString);
            ib.u(value, hashedInput, ib.m(wordsInString, 0, wordsInString.length), wordsInString.length, hashQueue);
            continue;
         }

         // Compute the Rabin Karp rolling hash value over windows of six words
         long hashedInput = ib.y(6, wordsInString);
         // The first window covers words 0 to 5. Its hash seeds the rolling update below.
         ib.u(value, hashedInput, ib.m(wordsInString, 0, 6), 6, hashQueue);
         // The loop slides the window one word at a time, giving length minus 5 windows per line.
         // For example, 8 words give windows starting at 0, 1 and 2.
         for (int j = 1; j < wordsInString.length - 5; j++) {
            int fwInput = rB.a(wordsInString[j - 1]);
            int ewInput = rB.a(wordsInString[j + 5]);
            String combinedInput = ib.m(wordsInString, j, 6);
            // This is the factor by which the outgoing word's value was multiplied when it was at
            // the head of the window. Subtracting that scaled value removes the word from the
            // hash.
            long power = ib.c(5, 16785407L);
            // Adding the modulus 1073807359 before subtracting keeps the intermediate value
            // non-negative, because the subtracted term is already reduced below it. The remainder
            // is then multiplied by the base 16785407 to shift the remaining five words up one
            // place.
            long hl = (hashedInput + 1073807359L - (fwInput + 2147483647L) % 1073807359L * power % 1073807359L) % 1073807359L
                  * 16785407L % 1073807359L;
            // The incoming word's value, offset by 2147483647 and reduced, is added as the new
            // lowest term to complete the hash of words j to j+5.
            hashedInput = ((ewInput + 2147483647L) % 1073807359L + hl) % 1073807359L;

            ib.u(value, hashedInput, combinedInput, wordsInString.length, hashQueue);
         }
      }

      // A PriorityQueue iterator walks the internal heap array, not comparator order. Entries are
      // therefore encoded in heap order.
      for (Object queued : hashQueue) {
         T5_2 entry = (T5_2) queued;
         try {
            base64Stream.write(((S5_2)target).p1(entry.b));
         } catch (IOException e) {
            AdLog.error("Error while writing hash to byteStream", e);
            // Stopping at the first write error leaves only the entries written so far in the
            // output.
            break;
         }
      }
      // The Base64 stream must be closed before the byte stream is read, because closing flushes
      // the final partial group and its padding into byteStream.
      try {
         base64Stream.close();
      } catch (IOException e) {
         AdLog.error("HashManager: Unable to convert to Base64.", e);
      }
      // Closing a ByteArrayOutputStream has no effect on its contents, and the ASCII Base64 text
      // is then read back as the result string.
      try {
         byteStream.close();
         hash = byteStream.toString();
      } catch (IOException e) {
         AdLog.error("HashManager: Unable to convert to Base64.", e);
      }
      return hash;
   }

   // Same variable-length integer format as readVarint, read through the ads reader
   public final long readVarintFrom(P_2 reader) {
      // Works like readVarint but reads through the P_2 reader into the zo holder's array a. The
      // first byte goes into index 0 and the extra bytes into 1 onward.
      zo holder = (zo) target;
      int index = 0;
      reader.D(holder.a, 0, 1, false);
      int first = holder.a[0] & 255;
      if (first != 0) {
         int mask = 128;
         int length = 0;
         int totalLength;
         while (true) {
            // totalLength is always one more than length because the marker byte counts too. For
            // first byte 0x20 the loop exits with length 2 and totalLength 3.
            totalLength = length + 1;
            if ((first & mask) != 0) {
               break;
            }
            mask >>= 1;
            length = totalLength;
         }
         // Continuing that example, 0x20 with its marker bit cleared leaves 0. The two following
         // bytes are then shifted in, most significant first.
         long v = first & ~mask;
         reader.D(holder.a, 1, length, false);
         while (index < length) {
            index++;
            v = (holder.a[index] & 255) + (v << 8);
         }
         // Value grows by the full encoded size, 3 bytes in the 0x20 example.
         value += totalLength;
         return v;
      }
      // A zero first byte returns the sentinel and reads nothing more.
      return Long.MIN_VALUE;
   }

   /**
    * Value carries the page id or list index that was sent with the request, and target is the
    * screen the result is applied to. Every screen-bound case checks that its activity is still
    * present and not finishing before touching views.
    */
   @Override
   public final void onResponse(Call apiCall, Response response) {
      switch (mode)
      {
         case 0: {
            final CategoryPostsFragment fragment = (CategoryPostsFragment) target;
            if (fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
               // The body is reversed before it is stored and shown.
               List itemsPage = (List) response.body();
               int pageIdLocal = value;
               if (itemsPage != null
                     && !itemsPage.isEmpty()) {

                  Collections.reverse(itemsPage);

                  if (itemsPage.size() > 0) {
                     MessageDao messageDao = ListAdapterHelper.getInstance(fragment.getActivity()).getRequestDao();
                     RoomDatabase database = messageDao.database;
                     // The inserts run in one transaction. endTransaction in the finally block
                     // always closes it, and the rows are committed only if insertList returned
                     // normally.
                     database.beginTransaction();
                     try {
                        files.FileUtils.insertList(messageDao, itemsPage);
                        database.setTransactionSuccessful();
                     } finally {
                        database.endTransaction();
                     }

                     // The cached page is shown only when value matches the category's nonzero
                     // attempts count. Other pages are stored but not displayed here.
                     if (fragment.category.getAttempts() != 0
                           && pageIdLocal == fragment.category.getAttempts()) {
                        if (fragment.items != null) {
                           if (fragment.currentPosition < fragment.items.size()) {
                              WorkSpecRecord item = (WorkSpecRecord) fragment.items.get(fragment.currentPosition);
                              // The current item's delay and max size both grow by the number of
                              // items just received.
                              item.setDelay(((WorkSpecRecord) fragment.items.get(fragment.currentPosition)).getDelay() + itemsPage.size());
                              WorkSpecRecord sameItem = (WorkSpecRecord) fragment.items.get(fragment.currentPosition);
                              sameItem.setMaxSize(((WorkSpecRecord) fragment.items.get(fragment.currentPosition)).getMaxSize() + itemsPage.size());
                           }
                        }
                        fragment.showPosts(ListAdapterHelper.getInstance(fragment.getActivity()).getRequestDao().getMessagesPage(pageIdLocal, 0, fragment.category.getTitle()));
                        fragment.gridManager.q0(0);
                     }
                  } else {
                     if (fragment.category.getAttempts() != 0 && pageIdLocal == fragment.category.getAttempts()) {
                        fragment.postItems.addAll(ListAdapterHelper.getInstance(fragment.getActivity()).getRequestDao().getMessagesPage(pageIdLocal, 0, fragment.category.getTitle()));
                        fragment.postItems.addAll(itemsPage);
                     }
                     fragment.postAdapter.items = fragment.postItems;
                     fragment.postAdapter.d();
                  }
               } else {

                  // A null or empty body falls back to the page already stored in the database for
                  // this category title. The adapter is then rebound to postItems either way.
                  if (fragment.category.getAttempts() != 0 && pageIdLocal == fragment.category.getAttempts()) {
                     fragment.postItems.addAll(ListAdapterHelper.getInstance(fragment.getActivity()).getRequestDao().getMessagesPage(pageIdLocal, 0, fragment.category.getTitle()));

                  }
                  fragment.postAdapter.items = fragment.postItems;
                  fragment.postAdapter.d();
               }
               SwipeRefreshLayout layout = fragment.refreshLayout;
               // The refresh spinner is turned off only when the layout's K flag is set.
               if (layout.K) {
                  layout.setRefreshing(false);
               }
            }
            return;
         }
         case 2: {
            Fivert_User favorites = (Fivert_User) target;
            if (favorites.isFinishing())
               return;
            Object data = response.body();
            // Only a non-null, successful, non-empty body is applied. The header list is rebuilt
            // from the new page alone before it is added to the adapter.
            if (data != null
                  && response.isSuccessful()) {
               List itemsList = (List) data;
               if (!itemsList.isEmpty()) {
                  favorites.tempItems.addAll((Collection) data);
                  favorites.itemsWithHeaders.clear();
                  Fivert_User.appendWithHeaders(favorites, itemsList);
                  favorites.adapter.addItems(favorites.itemsWithHeaders);
                  favorites.stopRefreshing();

                  favorites.cancelPending();
                  return;
               }
            }
            // The failure toast shows only when value is 0. Spinner and pending call are cleaned
            // up on this path as well as on the success path above.
            if (value == 0)
               Toast.makeText(favorites, favorites.getResources().getString(R.string.refresh_failed), 0).show();
            favorites.stopRefreshing();
            favorites.cancelPending();
            return;
         }
         case 3: {
            FullMessagUsernotify notifyScreen = (FullMessagUsernotify) target;
            if (notifyScreen.isFinishing())
               return;
            Object data = response.body();
            // Here value is the position of the locally added entry this response confirms. A null
            // body leaves the list untouched, and isSuccessful is not consulted.
            int itemSize = value;
            if (data != null) {
               // An approved comment gets its userId on the entry. A rejected one is removed, and
               // its text goes back into the edit box so it can be resent.
               if (((Comment) data).approved) {
                  if (notifyScreen.dataList.size() > itemSize) {
                     ((UserInfo) notifyScreen.dataList.get(itemSize)).setUserId(((Comment) data).userId);
                     notifyScreen.adapter.d();
                  }
               } else {
                  Toast.makeText(notifyScreen, notifyScreen.getString(R.string.load_failed), Toast.LENGTH_SHORT).show();
                  if (notifyScreen.dataList.size() > itemSize) {
                     notifyScreen.commentEdit.setText(((UserInfo) notifyScreen.dataList.get(itemSize)).getName());
                     notifyScreen.dataList.remove(itemSize);
                     notifyScreen.adapter.d();
                  }
               }
            }
            return;
         }
         case 4: {
            Object data = response.body();
            int pageValue = value;
            MyProfile profile = (MyProfile) target;

            // Page 0 appends to the profile's own item list, while later pages append to the
            // adapter's list and pass the inserted range to e.
            if (pageValue == 0) {
               if (data != null && !((List) data).isEmpty()) {
                  profile.items.addAll((Collection) data);
                  profile.adapter.d();
               }
            } else if (data != null && !((List) data).isEmpty()) {
               UserListAdapter adapter = profile.adapter;
               List list = (List) data;
               ArrayList adapterItems = adapter.items;
               int size = adapterItems.size();
               adapterItems.addAll(list);
               adapter.e(size, list.size());
            }
            // isLoading is cleared on every path so the next page request can be issued.
            profile.isLoading = false;
            return;
         }
         case 5: {
            Search_User searchScreen = (Search_User) target;
            // The spinner stops before the body is inspected, so it also stops for empty results.
            searchScreen.swipeRefresh.setRefreshing(false);

            Object data = response.body();

            if (data != null && !((List) data).isEmpty()) {
               searchScreen.users.addAll((Collection) data);

               // On page 0 the adapter is created lazily over searchScreen.users. Later pages are
               // added only when an adapter already exists.
               if (value == 0) {
                  if (searchScreen.adapter == null) {
                     UserListAdapter adapterObject = new UserListAdapter(searchScreen.users, searchScreen);
                     searchScreen.adapter = adapterObject;
                     searchScreen.resultsList.setAdapter(adapterObject);
                  } else {
                     searchScreen.adapter.d();
                  }
               } else {
                  UserListAdapter existingAdapter = searchScreen.adapter;
                  if (existingAdapter != null) {
                     List list = (List) data;
                     ArrayList adapterItems = existingAdapter.items;
                     int size = adapterItems.size();
                     adapterItems.addAll(list);
                     existingAdapter.e(size, list.size());
                  }
               }
            }
            return;
         }
         case 6: {
            AccountListFragment accountsFragment = (AccountListFragment) target;
            if (accountsFragment.getActivity() != null && !accountsFragment.getActivity().isFinishing()) {
               Object data = response.body();
               int pageId = value;
               if (data != null && response.isSuccessful()) {
                  List chatsList = (List) data;
                  if (!chatsList.isEmpty()) {
                     // Page 0 replaces the list's contents: f receives the old size and e the new
                     // range starting at 0. Later pages append after the old size.
                     if (pageId == 0) {
                        ChatListAdapter adapter = accountsFragment.adapter;
                        ArrayList list = adapter.items;
                        int oldSize = list.size();
                        list.clear();
                        list.addAll(chatsList);
                        adapter.f(oldSize);
                        adapter.e(0, chatsList.size());
                     } else {
                        ChatListAdapter adapter = accountsFragment.adapter;
                        ArrayList list = adapter.items;
                        try {
                           int oldSize = list.size();
                           list.addAll(chatsList);
                           adapter.e(oldSize, chatsList.size());
                        } catch (Exception e) {
                           e.fillInStackTrace();
                        }
                     }
                  }
               }

               // Spinner reset and pending-call cancellation run whether or not data arrived.
               SwipeRefreshLayout swipeRefresh = accountsFragment.refreshLayout;
               if (swipeRefresh.K) {
                  swipeRefresh.setRefreshing(false);
               }
               if (accountsFragment.pendingCall != null) {
                  accountsFragment.pendingCall.cancel();
                  accountsFragment.pendingCall = null;
               }
            }
            return;
         }
         case 7: {
            ProfileFeedFragment feedFragment = (ProfileFeedFragment) target;
            if (feedFragment.getActivity() == null || feedFragment.getActivity().isFinishing())
               return;

            feedFragment.headerContainer.setVisibility(View.GONE);
            Object data = response.body();
            List responseItems = (List) data;
            int pageId = value;

            if (data != null && response.isSuccessful() && !responseItems.isEmpty()) {

               // Page 0 clears extraItems before the new items are added, while the adapter's own
               // list is appended to in both cases.
               if (pageId == 0) {
                  feedFragment.extraItems.clear();
               }
               feedFragment.extraItems.addAll((Collection) data);

               StoryAdapter storyAdapter = feedFragment.storyAdapter;
               ArrayList list = storyAdapter.items;

               try {
                  int oldSize = list.size();
                  list.addAll(responseItems);
                  storyAdapter.e(oldSize, responseItems.size());
               } catch (Exception e) {
                  e.fillInStackTrace();
               }
               // The content state is shown in both branches so the loading view never stays up
               // after a response.
               feedFragment.stateLayout.showContent();
            } else {

               feedFragment.stateLayout.showContent();
            }

            feedFragment.stopRefreshing();
            if (feedFragment.moreRequest != null) {
               feedFragment.moreRequest.cancel();
               feedFragment.moreRequest = null;
            }
            return;
         }
         case 8: {
            PhotoListFragment photosFragment = ((PhotoListFragment) target);
            if (photosFragment.getActivity() == null || photosFragment.getActivity().isFinishing())
               return;

            photosFragment.emptyLayout.setVisibility(View.GONE);
            Object data = response.body();

            int pageId = value;
            List responseItems = (List) data;
            if (data != null && response.isSuccessful() && !responseItems.isEmpty()) {

               // Same page handling as the profile feed, using pendingItems and the photo list's
               // adapter.
               if (pageId == 0) {
                  photosFragment.pendingItems.clear();
               }

               photosFragment.pendingItems.addAll((Collection) data);
               StoryAdapter storyAdapter = photosFragment.storyAdapter;
               ArrayList storyItems = storyAdapter.items;

               try {
                  int oldSize = storyItems.size();
                  storyItems.addAll(responseItems);
                  storyAdapter.e(oldSize, responseItems.size());
               } catch (Exception e) {
                  e.fillInStackTrace();
               }

               photosFragment.stateLayout.showContent();
            } else {
               photosFragment.stateLayout.showContent();
            }
            photosFragment.stopRefreshing();
            if (photosFragment.pageCall != null) {
               photosFragment.pageCall.cancel();
               photosFragment.pageCall = null;
            }

            return;
         }
         // Any other mode is the section picker dialog. For page 0 loadRequest is cleared whatever
         // came back, but for later pages only when items arrived.
         default: {
            int pageValue = value;
            SectionPickerDialog dialog = (SectionPickerDialog) target;
            Object data = response.body();
            if (data != null && !((List) data).isEmpty()) {
               List items = (List) data;
               if (pageValue == 0) {
                  dialog.items.addAll(items);
                  dialog.adapter.d();

               } else {
                  int oldSize = dialog.items.size();
                  dialog.items.addAll(items);
                  dialog.adapter.e(oldSize, items.size());
                  dialog.loadRequest = null;
               }
            }

            if (pageValue == 0) {
               dialog.loadRequest = null;
            }
            return;
         }
      }
   }

   /**
    * Failure handling mirrors onResponse per mode, mostly resetting loading state and showing a
    * toast.
    */
   @Override
   public final void onFailure(Call apiCall, Throwable error) {
      switch (mode)
      {
         case 0: {
            CategoryPostsFragment fragment = (CategoryPostsFragment) target;
            // Nothing is shown when attempts is 0, since there is no cached page id to fall back
            // to.
            if (fragment.getActivity() == null || fragment.getActivity().isFinishing()
                  || fragment.category.getAttempts() == 0) {
               return;
            }

            SwipeRefreshLayout layout = fragment.refreshLayout;
            if (layout.K) {
               layout.setRefreshing(false);
            }

            ArrayList postItems = fragment.postItems;
            MessageDao messageDao = ListAdapterHelper.getInstance(fragment.getActivity()).getRequestDao();

            String section = fragment.category.getTitle();
            // On a network failure, the page stored earlier for this page id and category title is
            // shown instead.
            postItems.addAll(messageDao.getMessagesPage(value, 0, section));
            MessageListState adapter = fragment.postAdapter;
            adapter.items = fragment.postItems;
            adapter.d();
            return;
         }
         case 2: {
            Fivert_User favorites = (Fivert_User) target;
            if (favorites != null && !favorites.isFinishing()) {
               favorites.stopRefreshing();
               favorites.cancelPending();
            }
            return;
         }
         case 3: {
            FullMessagUsernotify notifyScreen = (FullMessagUsernotify) target;
            if (notifyScreen.isFinishing()) {
               return;
            }
            // The edit box is re-enabled, and the entry added for the failed comment is removed
            // with its text restored, matching the rejected branch of onResponse.
            notifyScreen.commentEdit.setEnabled(true);
            Toast.makeText(notifyScreen, notifyScreen.getString(R.string.comment_failed), Toast.LENGTH_SHORT).show();

            int position = value;
            if (notifyScreen.dataList.size() > position) {
               notifyScreen.commentEdit.setText(((UserInfo) notifyScreen.dataList.get(position)).getName());
               notifyScreen.dataList.remove(position);
               notifyScreen.adapter.d();
            }

            return;
         }
         case 4: {
            MyProfile profile = (MyProfile) target;
            // Clearing isLoading lets the user retry by loading again.
            profile.isLoading = false;
            Toast.makeText(profile, profile.getResources().getString(R.string.comment_failed), Toast.LENGTH_SHORT).show();
            return;
         }
         case 5: {
            // fillInStackTrace only refreshes the throwable's stack trace, and nothing is logged
            // for this mode.
            error.fillInStackTrace();
            Search_User searchScreen = (Search_User) target;
            if (!searchScreen.isFinishing())
               Toast.makeText(searchScreen, searchScreen.getString(R.string.comment_failed), Toast.LENGTH_SHORT).show();

            return;
         }
         case 6: {
            AccountListFragment accountsFragment = (AccountListFragment) target;
            if (accountsFragment.getActivity() != null && !accountsFragment.getActivity().isFinishing()) {
               SwipeRefreshLayout layout = accountsFragment.refreshLayout;
               if (layout.K) {
                  layout.setRefreshing(false);
               }

               if (accountsFragment.pendingCall != null) {
                  accountsFragment.pendingCall.cancel();
                  accountsFragment.pendingCall = null;
               }
            }
            return;
         }
         case 7: {
            ProfileFeedFragment feedFragment = (ProfileFeedFragment) target;
            if (feedFragment.getActivity() != null && !feedFragment.getActivity().isFinishing()) {
               // The pending request is cancelled and cleared before the views are reset.
               if (feedFragment.moreRequest != null) {
                  feedFragment.moreRequest.cancel();
                  feedFragment.moreRequest = null;
               }
               feedFragment.headerContainer.setVisibility(View.GONE);
               Toast.makeText(feedFragment.getActivity(),
                  feedFragment.getContext().getString(R.string.comment_failed),
                  Toast.LENGTH_SHORT).show();
               feedFragment.stateLayout.showContent();
            }
            return;
         }
         case 8: {
            PhotoListFragment photosFragment = (PhotoListFragment) target;
            if (photosFragment.getActivity() != null && !photosFragment.getActivity().isFinishing()) {
               if (photosFragment.pageCall != null) {
                  photosFragment.pageCall.cancel();
                  photosFragment.pageCall = null;
               }
               photosFragment.emptyLayout.setVisibility(View.GONE);
               // The error is logged under the tag "here" before the toast is shown.
               Log.e("here", "hereeList_Status" + error.toString());
               Toast.makeText(photosFragment.getActivity(),
                  photosFragment.getContext().getString(R.string.comment_failed),
                  Toast.LENGTH_SHORT).show();
               photosFragment.stateLayout.showContent();
            }
            return;
         }
         // The dialog mode only clears loadRequest so another load can start.
         default:
            ((SectionPickerDialog) target).loadRequest = null;
            return;
      }
   }
}
