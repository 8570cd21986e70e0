/*
 * Displays a swipeable gallery of images whose URLs arrive as the "url" string list in the
 * launching intent's extras, one zoomable PhotoView per page loaded with Picasso. A row of dot
 * glyphs under the pager and the toolbar subtitle follow the current page: on each selection, the
 * page change listener rebuilds the dots and rewrites "Imagen: n de total". Without extras the URL
 * list stays empty, so the pager has no pages and no dots are drawn.
 */
package co.sollatia.www.altamiraapp.Views;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import co.sollatia.www.altamiraapp.Metodos.CustomViewPager;
import co.sollatia.www.altamiraapp.R;

import com.github.chrisbanes.photoview.PhotoView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class imagenMenuEscolar extends AppCompatActivity {

    private ArrayList<String> urls = new ArrayList<>();
    private CustomViewPager viewPager;
    private MyViewPagerAdapter myViewPagerAdapter;
    private LinearLayout dotsLayout;
    private TextView[] dots;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_imagen_menu_escolar);
        Toolbar toolbar =findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Control food");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Bundle bundle = getIntent().getExtras();

        if(bundle != null){
            urls = bundle.getStringArrayList("url");
            // The counter starts at 1 because the pager opens on the first page.
            getSupportActionBar().setSubtitle("Imagen: 1 de "+ urls.size());
        }

        viewPager = findViewById(R.id.view_pager);
        dotsLayout = findViewById(R.id.layoutDots);

        // Dots are drawn for page 0 before the adapter is attached, since that is the page shown
        // first.
        addBottomDots(0);

        myViewPagerAdapter = new MyViewPagerAdapter();
        viewPager.setAdapter(myViewPagerAdapter);
        viewPager.addOnPageChangeListener(viewPagerPageChangeListener);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case android.R.id.home:
                onBackPressed();
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    private void addBottomDots(int currentPage) {
        // Rebuilds every dot on each call. It removes the old views, adds one TextView per URL in
        // the inactive color, then recolors the dot at currentPage. With 3 URLs and page 1, dots 0
        // and 2 get the dark color and dot 1 the light one.
        dots = new TextView[urls.size()];

        // Each list repeats one color once per URL, so indexing by currentPage always returns that
        // same color.
        ArrayList<Integer> colorsActive = new ArrayList<>();
        ArrayList<Integer> colorsInActive = new ArrayList<>();

        for (String imgTmp : urls) {
            colorsActive.add(getResources().getColor(R.color.dot_light_screen3));
        }
        for (String imgTmp : urls) {
            colorsInActive.add(getResources().getColor(R.color.dot_dark_screen3));
        }

        dotsLayout.removeAllViews();
        for (int i = 0; i < dots.length; i++) {
            dots[i] = new TextView(imagenMenuEscolar.this);
            dots[i].setText(Html.fromHtml("&#8226;"));
            dots[i].setTextSize(35);
            dots[i].setTextColor(colorsInActive.get(currentPage));
            dotsLayout.addView(dots[i]);
        }

        // The guard keeps an empty URL list from indexing a dot that does not exist.
        if (dots.length > 0)
            dots[currentPage].setTextColor(colorsActive.get(currentPage));
    }

    private int getItem(int i) {
        return viewPager.getCurrentItem() + i;
    }


    //  page change listener
    ViewPager.OnPageChangeListener viewPagerPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            addBottomDots(position);
            getSupportActionBar().setSubtitle("Imagen: "+(position+1) +" de "+ urls.size());
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }
    };

    public class MyViewPagerAdapter extends PagerAdapter {
        private LayoutInflater layoutInflater;

        public MyViewPagerAdapter() {
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each page inflates item_slider, adds it to the container itself, and returns that
            // view as its key. isViewFromObject then matches by identity, and destroyItem removes
            // the same view.
            layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = layoutInflater.inflate(R.layout.item_slider, container, false);
            container.addView(view);

            PhotoView imgMenu = view.findViewById(R.id.imagen_comedor);
            String urlTmp = urls.get(position);

            // A null or empty URL leaves the PhotoView blank instead of being passed to Picasso.
            if (urlTmp != null && !urlTmp.equals("")) {
                Picasso.get().load(urlTmp).into(imgMenu);

            }

            return view;
        }

        @Override
        public int getCount() {
            return urls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object obj) {
            return view == obj;
        }


        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            View view = (View) object;
            container.removeView(view);
        }
    }
}
