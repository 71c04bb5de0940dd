/*
 * Callbacks for a review list screen: the list, a single review as text, and an error message
 * passed as a plain string.
 */
package com.android.wanlink.app.order.view;

import com.android.wanlink.app.bean.ReviewListBean;
import com.android.wanlink.base.BaseView;

public interface ReviewListView extends BaseView {

    void showReviewList(ReviewListBean reviewList);

    void showReview(String review);

    void showError(String message);
}
