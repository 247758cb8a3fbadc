package com.fs.edu.course;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fs.edu.AppTestBase;
import com.fs.edu.R;
import com.fs.edu.ui.MainActivity;
import com.fs.edu.ui.course.CourseFragment;
import com.fs.edu.ui.course.CourseListFragment;
import com.fs.edu.widget.xtablayout.XTabLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The way into the course screens and the rows of their lists, shared by this area's tests. */
abstract class CourseScreens extends AppTestBase {

    protected Map<String, Object> user(long userId, boolean vip) {
        Map<String, Object> user = new HashMap<>();
        user.put("userId", userId);
        user.put("mobile", "1380000000" + userId);
        user.put("nickName", "学员" + userId);
        user.put("isVip", vip ? 1 : 0);
        backend.table("users").add(user);
        return user;
    }

    /** A paid order of the user for the course, as a payment leaves it (PayApi's status 2). */
    protected void paidOrder(Map<String, Object> user, String courseNo) {
        Map<String, Object> order = new HashMap<>();
        order.put("orderNo", "T" + backend.newId());
        order.put("userId", user.get("userId"));
        order.put("courseNo", courseNo);
        order.put("status", 2);
        order.put("payMoney", 199);
        order.put("createTime", "2026-12-16T10:00:00Z");
        backend.table("courseOrders").add(order);
    }

    /** A course of the catalogue in the given category, video (1) or live (2), taught by L001. */
    protected void addCourse(String courseNo, String courseName, long categoryId, int courseType) {
        Map<String, Object> lecturer = new HashMap<>();
        lecturer.put("lecturerNo", "L001");
        Map<String, Object> course = new HashMap<>();
        course.put("courseNo", courseNo);
        course.put("courseName", courseName);
        course.put("courseType", courseType);
        course.put("categoryId", categoryId);
        course.put("coursePrice", 10);
        course.put("originalPrice", 20);
        course.put("periodTotal", 0);
        course.put("countBuy", 0);
        course.put("isFree", 2);
        course.put("isVip", 0);
        course.put("isPlayback", 1);
        course.put("lecturerList", Collections.singletonList(lecturer));
        course.put("createTime", "2026-01-01T00:00:00Z");
        backend.table("courses").add(course);
    }

    /** Starts the app and taps the course tab; its category tabs are built. */
    protected CourseFragment openCourseTab() {
        MainActivity main = start(MainActivity.class);
        main.findViewById(R.id.rb_course).performClick();
        settle();
        CourseFragment tab = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof CourseFragment) {
                tab = (CourseFragment) fragment;
            }
        }
        XTabLayout tabs = tab.getView().findViewById(R.id.xTablayout);
        await(() -> tabs.getTabCount() > 0);
        return tab;
    }

    protected static void click(CourseFragment tab, int id) {
        tab.getView().findViewById(id).performClick();
    }

    /** The list fragment of the selected category tab. */
    protected static CourseListFragment page(CourseFragment tab) {
        ViewPager pager = tab.getView().findViewById(R.id.page);
        return (CourseListFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
    }

    /** The course names the selected tab's list shows, in order. */
    protected static List<String> courses(CourseFragment tab) {
        CourseListFragment page = page(tab);
        return page.getView() == null ? new ArrayList<>() : column(page.getView().findViewById(R.id.rv), R.id.tv_course_name);
    }

    /** The row at the position as the list's own adapter shows it. */
    @SuppressWarnings("unchecked")
    protected static View row(RecyclerView rv, int position) {
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = rv.getAdapter();
            holder = adapter.createViewHolder(rv, adapter.getItemViewType(position));
            adapter.bindViewHolder(holder, position);
        }
        return holder.itemView;
    }

    /** The text of the given view of each row, in order. */
    protected static List<String> column(RecyclerView rv, int id) {
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            shown.add(((TextView) row(rv, i).findViewById(id)).getText().toString());
        }
        return shown;
    }

    protected static List<String> list(String... items) {
        return Arrays.asList(items);
    }
}
