/*
 * Shows a group's share text and a three-column grid of its pictures, and lets the user save the
 * selected pictures to the gallery or share them. newInstance hands out one shared instance and
 * overwrites its group id and text. initView reads the id back from the arguments, then either
 * requests the share data or reuses a result already kept in mRes. A successful response goes into
 * mRes, and when a view exists initViewData fills in the text, shows the buttons and builds the
 * adapter. The click handler reads the selection from that adapter, so both buttons do nothing
 * until the adapter exists.
 */
package com.gs.koalalife.fragment2;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.quabevo.lmb.R;
import cn.quabevo.lmb.app.KLApplication;
import cn.quabevo.lmb.base.BaseFragment;
import cn.quabevo.lmb.third.permission.PermissionInterceptor;

import com.gs.koalalife.adapter.ShareImageAdapter;
import com.gs.koalalife.adapter.ShareImageAdapter.ShareImageData;
import com.gs.koalalife.config.Constants;
import com.gs.koalalife.http.utils.PermissionUtils;
import com.gs.koalalife.net.BaseResponse;
import com.gs.koalalife.net.GroupShareRes;
import com.gs.koalalife.util.AlgorithmUtil;
import com.gs.koalalife.util.BitmapUtil;
import com.gs.koalalife.util.FastJsonUtil;
import com.gs.koalalife.util.ShareUtils;
import com.gs.koalalife.util.ToastUtil;
import com.gs.koalalife.util.WXUtil;
import com.gs.koalalife.widget.GrideItemDecoration;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class ProductImageFragment extends BaseFragment {
  @BindView(R.id.image_content)
  RecyclerView mImageContentLy;
  @BindView(R.id.text_content)
  TextView mTextContent;
  @BindView(R.id.batch_image)
  ImageView mBatchIv;
  @BindView(R.id.share_images)
  ImageView mShareIv;

  /**
   * Created in initViewData only when the result has pictures, and null otherwise, which makes
   * both buttons do nothing.
   */
  ShareImageAdapter adapter;

  String text;
  String group_id;
  /**
   * Reused by every request and cleared first, so no key from an earlier call carries over.
   */
  private HashMap<String, String> params = new HashMap<>();

  /**
   * The last successful share response, where null means it still has to be fetched; it is also
   * read for the group name when sharing.
   */
  GroupShareRes mRes;

  /**
   * Created when the class loads, set to null in onDestroy and created again by the next
   * newInstance call.
   */
  private static ProductImageFragment productFra = new ProductImageFragment();

  public static ProductImageFragment newInstance(String text, String group_id) {

    // The lock covers only the null check and the creation; the field writes after it run outside
    // the lock.
    synchronized (ProductImageFragment.class) {
      if (productFra == null) {
        productFra = new ProductImageFragment();
      }
    }
    // Each call overwrites the fields on whatever instance is returned; a result kept for another
    // group is dropped. The group id is kept in the arguments too, so a fragment that the system
    // recreates reads it back in initView.
    if (!TextUtils.equals(productFra.group_id, group_id)) {
      productFra.mRes = null;
    }
    productFra.group_id = group_id;
    productFra.text = text;
    Bundle args = new Bundle();
    args.putString("group_id", group_id);
    productFra.setArguments(args);
    return productFra;
  }

  @OnClick({R.id.share_images, R.id.batch_image})
  void onClickHandle(View itemView) {
    if (adapter == null) {
      return;
    }
    // Built before any permission request, so the callbacks act on the selection as it was at
    // click time. Ticked items whose bitmap has not loaded are left out: four ticked items, one of
    // them without a bitmap, give three.
    ArrayList<ShareImageData> selected = new ArrayList<>();
    for (ShareImageData data : adapter.getImageDetails()) {
      if (data.isSelect && data.bitmap != null) {
        selected.add(data);
      }
    }
    int viewId = itemView.getId();
    if (viewId == R.id.share_images) {
      // The button becomes visible only after pictures load, and for sharing only when
      // WXUtil.isInstallWx() is true, so a hidden button ignores clicks.
      if (mShareIv.getVisibility() != View.VISIBLE) {
        return;
      }
      // Below API level R (30) the storage permission is requested first, as the pictures are
      // saved to the gallery. From R the action runs directly.
      if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
        XXPermissions.with(this).permission(PermissionUtils.PER_QR)
                .interceptor(new PermissionInterceptor()).request(new OnPermissionCallback() {
          @Override
          public void onGranted(List<String> permissions, boolean all) {
            // all is false when only some of the requested permissions were granted; nothing
            // happens beyond the toast.
            if (!all) {
              ToastUtil.showToast("获取部分权限成功，但部分权限未正常授予");
              return;
            }
            if (selected.isEmpty()) {
              ToastUtil.showToast("请选择要分享的图片");
              return;
            }

            ShareUtils.shareWXSomeImg(mContext, selected, mRes.data.group_name);
          }

          @Override
          public void onDenied(List<String> permissions, boolean never) {
            if (never) {
              ToastUtil.showToast("被永久拒绝授权，请手动授予读写权限");
              // 如果是被永久拒绝就跳转到应用权限系统设置页面
              XXPermissions.startPermissionActivity(mContext, permissions);
            } else {
              ToastUtil.showToast("获取相机存储权限失败");
            }
          }
        });
      } else {
        // The same empty-selection check as in the granted callback, reached without asking for
        // permission.
        if (selected.isEmpty()) {
          ToastUtil.showToast("请选择要分享的图片");
          return;
        }

        ShareUtils.shareWXSomeImg(mContext, selected, mRes.data.group_name);
      }
    } else if (viewId == R.id.batch_image) {
      if (mBatchIv.getVisibility() != View.VISIBLE) {
        return;
      }
      if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
        XXPermissions.with(this).permission(PermissionUtils.PER_QR)
                .interceptor(new PermissionInterceptor()).request(new OnPermissionCallback() {
          @Override
          public void onGranted(List<String> permissions, boolean all) {
            if (!all) {
              ToastUtil.showToast("获取部分权限成功，但部分权限未正常授予");
              return;
            }
            if (selected.isEmpty()) {
              ToastUtil.showToast("请选择要保存的图片");
              return;
            }

            // Only the items that have a loaded bitmap are saved, because the filter above removed
            // the others.
            BitmapUtil.saveImagesToPhoto(mContext, selected);
          }

          @Override
          public void onDenied(List<String> permissions, boolean never) {
            if (never) {
              ToastUtil.showToast("被永久拒绝授权，请手动授予读写权限");
              // 如果是被永久拒绝就跳转到应用权限系统设置页面
              XXPermissions.startPermissionActivity(mContext, permissions);
            } else {
              ToastUtil.showToast("获取相机存储权限失败");
            }
          }
        });
      } else {
        if (selected.isEmpty()) {
          ToastUtil.showToast("请选择要保存的图片");
          return;
        }

        BitmapUtil.saveImagesToPhoto(mContext, selected);
      }
    }
  }

  @Override
  protected void initView() {
    // getArguments() must not be null, and newInstance sets the arguments on every call; the id
    // read back here replaces the field, which matters when the system recreates the fragment.
    group_id = getArguments().getString("group_id");
    loadData();
    // The grid uses three columns, so seven pictures give rows of 3, 3 and 1.
    mImageContentLy.setLayoutManager(new GridLayoutManager(mContext, 3));
    mImageContentLy.addItemDecoration(new GrideItemDecoration());
  }

  private void loadData() {
    // A kept result is reused without a network call, for example when the same group is shown
    // again on the shared instance.
    if (mRes == null) {
      requestData();
    } else {
      initViewData();
    }
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_product_image;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Clearing the static field lets the next newInstance build a new fragment instead of
    // returning this destroyed one.
    productFra = null;
    if (adapter != null) {
      // Empties the adapter's list, which drops the items and bitmaps it referred to.
      adapter.getImageDetails().clear();
    }
  }

  private void requestData() {
    params.clear();
    params.put("access_token", getToken());
    params.put("uid", KLApplication.getInstance().getUid());
    params.put("group_id", group_id);
    params.put("share_type", "3");
    // The request is tagged with the context, so it can be cancelled by that tag.
    OkHttpUtils.post().url(Constants.URL.GROUP_SHARE).params(params).tag(mContext).build()
            .execute(new StringCallback() {
              @Override
              public void onError(Call call, Exception e, int id) {
                ToastUtil.showToast("获取产品图片失败");
              }

              @Override
              public void onResponse(String response, int id) {
                GroupShareRes res = FastJsonUtil.parseObject(response, GroupShareRes.class);
                if (BaseResponse.isSuccess(res)) {
                  mRes = res;
                  // The response can arrive after the view is gone; the result is still kept in
                  // mRes and is shown the next time initView runs.
                  if (getView() != null) {
                    initViewData();
                  }
                } else {
                  BaseResponse.showErrorMessage(res, mContext);
                }
              }
            });
  }

  void initViewData() {
    // Nothing is shown when data is null or has neither a name nor pictures, and the view's
    // visibility stays as it was.
    if (mRes.data != null) {
      if (TextUtils.isEmpty(mRes.data.group_name) && (mRes.data.picture == null
              || mRes.data.picture.isEmpty())) {
        return;
      }
      getView().setVisibility(View.VISIBLE);
      mTextContent.setText(mRes.data.group_name);
      // With a name but no pictures, only the text is set and the buttons keep their earlier
      // visibility.
      if (mRes.data.picture != null && !mRes.data.picture.isEmpty()) {
        mBatchIv.setVisibility(View.VISIBLE);
        if (WXUtil.isInstallWx()) {
          mShareIv.setVisibility(View.VISIBLE);
        }
        ArrayList<ShareImageData> data = new ArrayList<>();
        for (int i = 0; i < mRes.data.picture.size(); i++) {
          ShareImageData item = new ShareImageData();
          item.path = mRes.data.picture.get(i);
          // Each file name is the hash of the path followed by ".png", so equal paths get equal
          // names; if hashing throws, md5PathName stays unset and the item is still added, so the
          // grid keeps one cell per picture.
          try {
            item.md5PathName = AlgorithmUtil.md5(item.path) + ".png";
          } catch (Exception e) {
            e.printStackTrace();
          }
          data.add(item);
        }
        // A new adapter replaces any earlier one, which drops earlier selections.
        adapter = new ShareImageAdapter(data);
        mImageContentLy.setAdapter(adapter);
      }
    }
  }
}
