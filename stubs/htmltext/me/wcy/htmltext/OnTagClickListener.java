// Stand-in for HtmlText's OnTagClickListener (the library is not served here): told when an image or
// a link in the shown HTML is tapped.
package me.wcy.htmltext;

import android.content.Context;

import java.util.List;

public interface OnTagClickListener {

    /** imageUrlList holds the src of every image in the text, in order; position is the tapped one. */
    void onImageClick(Context context, List<String> imageUrlList, int position);

    /** url is the href of the tapped link. */
    void onLinkClick(Context context, String url);
}
