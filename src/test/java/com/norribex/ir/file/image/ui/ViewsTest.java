/*
 * Robolectric tests of the image views and of IR file reading. writeIrFile builds a small IR file
 * by mapping structs over one byte array and setting their fields, which writes into that array;
 * Example reuses it. The transition test drags a three-page ViewPagerFixed and checks, for each
 * effect, which transformer class is installed and whether it moved a page. The other tests read
 * private fields through reflection.
 */
package com.norribex.ir.file.image.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ir.file.image.irdata.Base_Irimage_data;
import com.ir.file.image.irdata.Irimage_data;
import com.norribex.ir.file.image.ui.ViewPagerFixed.TransitionEffect;
import com.norribex.ir.struct.File_Para_t;
import com.norribex.ir.struct.Type_Data_t;
import com.zwq.view.effect.AccordionTransformer;
import com.zwq.view.effect.CubeTransformer;
import com.zwq.view.effect.DefaultTransformer;
import com.zwq.view.effect.DepthPageTransformer;
import com.zwq.view.effect.InRightDownTransformer;
import com.zwq.view.effect.InRightUpTransformer;
import com.zwq.view.effect.RotateTransformer;
import com.zwq.view.effect.ZoomOutPageTransformer;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ViewsTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * Built once per test instance, giving the views a real Activity context under Robolectric.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * An IR file: a File_Para_t header of 320 x 240 with TypeNum 2, then two Type_Data_t entries.
     */
    public static File writeIrFile(File file) throws IOException {
        // 160 bytes of header and 16 per entry; loadImage steps by the structs' size(), so this
        // layout must match it.
        byte[] bytes = new byte[160 + 2 * 16];
        File_Para_t head = new File_Para_t();
        // UnStruct maps the struct onto bytes, so the set calls below write into the array that is
        // saved later; BaseStructTest checks that set writes through.
        head.UnStruct(bytes);
        head.Image_Width.set(320);
        head.Image_Height.set(240);
        head.TypeNum.set(2);
        for (int i = 0; i < 2; i++) {
            Type_Data_t type = new Type_Data_t();
            // Entry i starts at 160 + 16 * i, so entry 0 sits at 160 and entry 1 at 176, right
            // after the header.
            type.UnStruct(bytes, 160 + 16 * i);
            type.type.set(i + 1);
            // Entry 0 gets type 1 and length 100, entry 1 type 2 and length 200, the values
            // irimageDataReadsTheHeaderAndItsEntries checks.
            type.length.set(100 * (i + 1));
        }
        // Creates missing folders, so callers can pass a path in a folder that does not exist yet,
        // as Example does.
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), bytes);
        return file;
    }

    @Test
    public void squareImageViewTakesItsWidthAsHeight() {
        SquareImageView view = new SquareImageView(activity);
        // Both specs are EXACTLY with different sizes, so a measured height of 300 can only come
        // from the view taking its width.
        view.measure(MeasureSpec.makeMeasureSpec(300, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(100, MeasureSpec.EXACTLY));
        assertEquals(300, view.getMeasuredWidth());
        assertEquals(300, view.getMeasuredHeight());
    }

    @Test
    public void eachTransitionTransformsThePageOffCentre() throws Exception {
        ViewPagerFixed pager = new ViewPagerFixed(activity);
        // Records pages in the order they are created; with the first page current, index 1 is the
        // page at position 1.
        List<View> pages = new ArrayList<>();
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 3;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View page = new View(activity);
                container.addView(page);
                pages.add(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        });
        activity.setContentView(pager);
        // Runs the pending layout, so the pages exist before the drag starts.
        shadowOf(Looper.getMainLooper()).idle();
        pager.beginFakeDrag();
        // Dragging left by 100 pixels moves position 1 part of the way toward the centre, so
        // transformers get an offset that is not zero.
        pager.fakeDragBy(-100);
        // ViewPager keeps the installed transformer in this private field; reading it by
        // reflection needs no getter.
        Field transformer = ViewPager.class.getDeclaredField("mPageTransformer");
        transformer.setAccessible(true);
        // Indexed by TransitionEffect ordinal, so this list must follow the enum's declaration
        // order.
        List<Class<?>> classes = Arrays.asList(DefaultTransformer.class, RotateTransformer.class,
                CubeTransformer.class, DepthPageTransformer.class, ZoomOutPageTransformer.class,
                InRightUpTransformer.class, InRightDownTransformer.class, AccordionTransformer.class);
        // values() returns a fresh array and Arrays.asList is a view of it, so the reverse below
        // reorders only this copy.
        List<TransitionEffect> effects = Arrays.asList(TransitionEffect.values());
        // Standard last, so that it must undo what the one before it did.
        Collections.reverse(effects);
        View page = pages.get(1);
        for (TransitionEffect effect : effects) {
            pager.setViewTransition(effect);
            // One more pixel of drag scrolls the pager, which applies the newly set transformer to
            // its pages.
            pager.fakeDragBy(-1);
            assertEquals(effect.name(), classes.get(effect.ordinal()), transformer.get(pager).getClass());
            // A page counts as moved when any property a transformer may set differs from its
            // default.
            boolean moved = page.getRotation() != 0 || page.getRotationY() != 0 || page.getScaleX() != 1
                    || page.getAlpha() != 1 || page.getTranslationX() != 0;
            // Every effect except Standard must change the page, and the effect name in the
            // message shows which one failed.
            assertEquals(effect.name(), effect != TransitionEffect.Standard, moved);
        }
    }

    @Test
    public void irImageEditLoadsAndClosesAnIrFile() throws Exception {
        File file = writeIrFile(new File(tmp.getRoot(), "a.ir"));
        IrImageEdit edit = new IrImageEdit(activity);
        edit.LoadImage(file.getPath());
        // obj and fileHandle are private fields of IrImageEdit, read by name through the field
        // helper.
        Base_Irimage_data.Ir_data_obj obj = (Base_Irimage_data.Ir_data_obj) field(edit, "obj");
        assertEquals(320, obj.filePara.Image_Width.get());
        assertTrue((int) field(edit, "fileHandle") >= 0);
        edit.CloseView();
    }

    @Test
    public void irimageDataReadsTheHeaderAndItsEntries() throws Exception {
        File file = writeIrFile(new File(tmp.getRoot(), "a.ir"));
        Base_Irimage_data.Ir_data_obj obj = new Irimage_data().loadImage(file.getPath());
        assertEquals(240, obj.filePara.Image_Height.get());
        assertEquals(2, obj.typeData.size());
        assertEquals(1, obj.typeData.get(0).type.get());
        assertEquals(200, obj.typeData.get(1).length.get());
        // A path that does not exist makes loadImage catch the read failure and return null.
        assertNull(new Irimage_data().loadImage(new File(tmp.getRoot(), "none.ir").getPath()));
    }

    /**
     * getDeclaredField looks only at the runtime class itself, not its superclasses, so the field
     * must be declared there.
     */
    private static Object field(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }
}
