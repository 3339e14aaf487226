/*
 * Pages a ViewPager through a list of drawable resource ids, one ImageView page per id.
 * instantiateItem inflates a page, sets its image, adds it to the container and returns the page
 * view itself as the key object. That is why isViewFromObject compares the view with the object
 * directly and destroyItem casts the object back to a View to remove it. saveState returns null
 * and restoreState ignores its input.
 */
package galrofen.spices.farmersapp.adapter;

import android.content.Context;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

import galrofen.spices.farmersapp.R;

public class SlidingImage_Adapter extends PagerAdapter{


    private ArrayList<Integer> IMAGES;
    private LayoutInflater inflater;
    private Context context;


    public SlidingImage_Adapter(Context context,ArrayList<Integer> IMAGES) {
        this.context = context;
        this.IMAGES=IMAGES;
        inflater = LayoutInflater.from(context);
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return IMAGES.size();
    }

    @Override
    public Object instantiateItem(ViewGroup view, final int position) {
        View imageLayout = inflater.inflate(R.layout.slidingimages_layout, view, false);

        ImageView imageView = (ImageView) imageLayout
                .findViewById(R.id.image);

        // Each list entry is treated as a drawable resource id, not a URL or bitmap.
        imageView.setImageResource(IMAGES.get(position));




        // The page must be added to the container here; returning it without adding it would leave
        // the page undisplayed.
        view.addView(imageLayout, 0);

        return imageLayout;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    @Override
    public Parcelable saveState() {
        return null;
    }
}
