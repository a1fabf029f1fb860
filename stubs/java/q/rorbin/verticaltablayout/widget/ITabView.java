// Stand-in for VerticalTabLayout 1.2.x (not served): what a tab shows, as a TabAdapter gives it: a title
// made with its Builder (icons and badges are only named, as no tab of the app has one).
package q.rorbin.verticaltablayout.widget;

/**
 * Declares no methods in this stub, whereas the library's ITabView also declares a tab's setters
 * and getters for its title, icon, badge and background.
 */
public interface ITabView {

    final class TabTitle {
        final String content;
        final int selectedColor;
        final int normalColor;
        final int textSizeSp;

        private TabTitle(Builder b) {
            content = b.content;
            selectedColor = b.selectedColor;
            normalColor = b.normalColor;
            textSizeSp = b.textSizeSp;
        }

        public static class Builder {
            private String content = "";
            private int selectedColor = 0xFFFF6A00;
            private int normalColor = 0xFF666666;
            private int textSizeSp = 14;

            public Builder setContent(String content) {
                this.content = content;
                return this;
            }

            public Builder setTextColor(int selectedColor, int normalColor) {
                this.selectedColor = selectedColor;
                this.normalColor = normalColor;
                return this;
            }

            public Builder setTextSize(int sp) {
                this.textSizeSp = sp;
                return this;
            }

            public TabTitle build() {
                return new TabTitle(this);
            }
        }
    }

    /** A tab's icon; the app's tabs have none (their adapters give null). */
    final class TabIcon {
        private TabIcon() {
        }
    }

    /** A tab's badge; the app's tabs have none (their adapters give null). */
    final class TabBadge {
        private TabBadge() {
        }
    }
}
