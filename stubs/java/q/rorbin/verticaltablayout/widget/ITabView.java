// Stand-in for VerticalTabLayout 1.2.x (not served): what a tab shows, as a TabAdapter gives it: a title,
// an optional icon and an optional badge, each made with its Builder.
package q.rorbin.verticaltablayout.widget;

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

    final class TabIcon {
        final int selectedRes;
        final int normalRes;

        private TabIcon(Builder b) {
            selectedRes = b.selectedRes;
            normalRes = b.normalRes;
        }

        public static class Builder {
            private int selectedRes;
            private int normalRes;

            public Builder setIcon(int selectedRes, int normalRes) {
                this.selectedRes = selectedRes;
                this.normalRes = normalRes;
                return this;
            }

            public TabIcon build() {
                return new TabIcon(this);
            }
        }
    }

    final class TabBadge {
        final String text;

        private TabBadge(Builder b) {
            text = b.text;
        }

        public static class Builder {
            private String text;

            public Builder setBadgeNumber(int number) {
                this.text = number <= 0 ? null : number > 99 ? "99+" : String.valueOf(number);
                return this;
            }

            public Builder setBadgeText(String text) {
                this.text = text;
                return this;
            }

            public TabBadge build() {
                return new TabBadge(this);
            }
        }
    }
}
