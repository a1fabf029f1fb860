// Stand-in for Luban 1.1.x (not served): decides per path whether an image is compressed (false: the
// file is handed back as it is).
package top.zibin.luban;

public interface CompressionPredicate {
    boolean apply(String path);
}
