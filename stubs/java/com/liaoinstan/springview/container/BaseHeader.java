// Stand-in for SpringView 1.x (not served): base of a header; it only has to make its view, and takes
// SpringView.DragHander's defaults for the rest.
package com.liaoinstan.springview.container;

import com.liaoinstan.springview.widget.SpringView;

public abstract class BaseHeader implements SpringView.DragHander {
}
