/*
 * Connects twelve view fields of a LecturerDetailsFragment to views found by id under an inflated
 * root, and unbind disconnects them later. The constructor fills every field at once. unbind nulls
 * the same fields and drops its fragment reference, so each binding object is built once and
 * unbound at most once, in that order.
 */
package com.fs.edu.ui.home.lecturer;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fs.edu.R;

public class LecturerDetailsFragment_ViewBinding implements Unbinder {
  private LecturerDetailsFragment target;

  public LecturerDetailsFragment_ViewBinding(LecturerDetailsFragment target, View source) {
    this.target = target;

    // Every lookup is required: a missing id under source, or a view of the wrong class, makes
    // Butter Knife throw, and the quoted field name appears in that error.
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    target.tv_descs = Utils.findRequiredViewAsType(source, R.id.tv_descs, "field 'tv_descs'", TextView.class);
    target.rv_photo = Utils.findRequiredViewAsType(source, R.id.rv_photo, "field 'rv_photo'", RecyclerView.class);
    target.rv_class_photo = Utils.findRequiredViewAsType(source, R.id.rv_class_photo, "field 'rv_class_photo'", RecyclerView.class);
    target.tv_position = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tv_position'", TextView.class);
    target.tv_title_position = Utils.findRequiredViewAsType(source, R.id.tv_title_position, "field 'tv_title_position'", TextView.class);
    target.tv_title_descs = Utils.findRequiredViewAsType(source, R.id.tv_title_descs, "field 'tv_title_descs'", TextView.class);
    target.tv_title_content = Utils.findRequiredViewAsType(source, R.id.tv_title_content, "field 'tv_title_content'", TextView.class);
    target.tv_title_cert = Utils.findRequiredViewAsType(source, R.id.tv_title_cert, "field 'tv_title_cert'", TextView.class);
    target.tv_title_class = Utils.findRequiredViewAsType(source, R.id.tv_title_class, "field 'tv_title_class'", TextView.class);
    // The two empty views are kept as plain View, so no type cast is checked for them.
    target.empty1 = Utils.findRequiredView(source, R.id.empty1, "field 'empty1'");
    target.empty2 = Utils.findRequiredView(source, R.id.empty2, "field 'empty2'");
  }

  @Override
  public void unbind() {
    LecturerDetailsFragment target = this.target;
    // A second unbind finds target already null and throws rather than clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each bound field lets the fragment outlive its view hierarchy without still pointing
    // at those views.
    target.webView = null;
    target.tv_descs = null;
    target.rv_photo = null;
    target.rv_class_photo = null;
    target.tv_position = null;
    target.tv_title_position = null;
    target.tv_title_descs = null;
    target.tv_title_content = null;
    target.tv_title_cert = null;
    target.tv_title_class = null;
    target.empty1 = null;
    target.empty2 = null;
  }
}
