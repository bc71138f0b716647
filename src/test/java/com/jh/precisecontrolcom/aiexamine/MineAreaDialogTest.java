package com.jh.precisecontrolcom.aiexamine;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import com.jh.precisecontrolcom.aiexamine.area.AreaInfo;
import com.jh.precisecontrolcom.aiexamine.area.ISelect;
import com.jh.precisecontrolcom.aiexamine.area.MineAreaDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The AI examine area filter: down the levels from the person's own area to a grid. */
@RunWith(RobolectricTestRunner.class)
public class MineAreaDialogTest {

    @Test
    public void goingDownAsksForEachLevelAndTheGridEndsThePath() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<String> asked = new ArrayList<>();
        final AreaInfo[] confirmed = new AreaInfo[1];
        final MineAreaDialog[] dialog = new MineAreaDialog[1];
        // getdata answers synchronously with two grids at level 5 under the tapped area, as the
        // next level down.
        dialog[0] = new MineAreaDialog(activity, new ISelect<AreaInfo>() {
            @Override
            public void getdata(AreaInfo area) {
                asked.add(area.getName());
                dialog[0].setAreaInfos(Arrays.asList(
                        new AreaInfo("g1", "一网格", area.getCode(), false, 5),
                        new AreaInfo("g2", "二网格", area.getCode(), false, 5)));
            }

            @Override
            public void confirm(AreaInfo area) {
                confirmed[0] = area;
            }
        });
        // The street starts with its community (level 4) already loaded, so the first tap needs no
        // lookup for its children.
        AreaInfo street = new AreaInfo("s1", "东街道", "c1", "3", false);
        street.setChildArea(new ArrayList<>(Arrays.asList(new AreaInfo("m1", "东社区", "s1", false, 4))));
        dialog[0].setInitData(street);
        dialog[0].show();
        ViewGroup root = (ViewGroup) dialog[0].findViewById(android.R.id.content);
        // The list is the second child of the dialog's layout, and the confirm button is the
        // third.
        ListView list = (ListView) ((ViewGroup) root.getChildAt(0)).getChildAt(1);

        // Tapping the community asks once for its children. The title path then holds street and
        // community, and the list shows the two grids.
        list.performItemClick(null, 0, 0);
        assertEquals(Arrays.asList("东社区"), asked);
        assertEquals(2, dialog[0].getTitleDatas().size());
        assertEquals(2, list.getAdapter().getCount());

        // A grid, at level 5, ends the path. Tapping it asks for nothing more.
        list.performItemClick(null, 1, 0);
        assertEquals(1, asked.size());
        assertEquals(5, dialog[0].getSelectLevel());
        List<AreaInfo> path = dialog[0].getConfirmAreas();
        assertEquals("东街道 东社区 二网格", path.get(0).getName() + " " + path.get(1).getName() + " " + path.get(2).getName());

        ((Button) ((ViewGroup) root.getChildAt(0)).getChildAt(2)).performClick();
        // Confirm hands back the last area chosen, the second grid.
        assertEquals("g2", confirmed[0].getCode());
    }
}
