// Stand-in for VerticalTabLayout 1.2.x (not served): supplies the tabs of a VerticalTabLayout; badges and
// icons are not shown (the app's adapters give none), a 0 background leaves the tab's own.
package q.rorbin.verticaltablayout.adapter;

import q.rorbin.verticaltablayout.widget.ITabView;

public interface TabAdapter {
    int getCount();

    ITabView.TabBadge getBadge(int position);

    ITabView.TabIcon getIcon(int position);

    ITabView.TabTitle getTitle(int position);

    int getBackground(int position);
}
