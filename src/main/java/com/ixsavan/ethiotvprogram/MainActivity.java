/*
 * Shows a three-column grid of TV channels built from hard-coded lists and, on a tap, opens the
 * program activity with that channel's name, logo id, description and tuning text as intent
 * extras. onCreate wires the toolbar, a banner ad that trades places with a fallback image
 * depending on whether the ad loads, the channel lists and a touch listener on the grid. The
 * menu's add item checks Firebase Auth for a current user and either opens the add activity at
 * once or shows a sign-in dialog. That dialog signs in or registers with email and password and
 * opens the add activity once the task succeeds.
 */
package com.ixsavan.ethiotvprogram;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity {
    AdView mAdView;
    Toolbar toolbar;
    private String mAuthCredential;
    private EditText editText,codes;
    private Button btnContinue,ok;
   private  String number,all;
    String code;
    private FirebaseApp firebaseApp;
    FirebaseAuth firebaseAuth;
    /**
     * Filled in onCreate with a three-column grid whose adapter position indexes the channel
     * lists.
     */
    public RecyclerView recyclerView;
    /**
     * names, logos, descriptions and tunings are parallel by index: the name, drawable id,
     * description and satellite tuning text for the same channel. Each holds 13 entries, so adding
     * a channel means inserting into all four at the same position.
     */
    private ArrayList names,logos,colors,descriptions,tunings;
    /**
     * Package id put into the store link opened when the fallback banner image is tapped.
     */
    String bannerPackage="com.ixsavan.amharicocrreader";
    String share,share2;
    /**
     * Fallback banner, shown when the ad fails to load and hidden once it loads.
     */
    ImageView imageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {



        super.onCreate(savedInstanceState);
        // setContentView must run before the findViewById calls below, otherwise they return null
        // and the listener setup throws.
        setContentView(R.layout.activity_main);

        toolbar=findViewById(R.id.toolbar);
        // Making the toolbar the action bar is what lets the items inflated in onCreateOptionsMenu
        // appear on it.
        setSupportActionBar(toolbar);


        recyclerView = findViewById(R.id.list);


            imageView=findViewById(R.id.as);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The market scheme is handled by an installed store app; when none can handle
                    // it, startActivity throws ActivityNotFoundException, which is caught so the
                    // tap simply does nothing.
                    Uri uri = Uri.parse("market://details?id=" + bannerPackage);
                    Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                    try {
                        startActivity(goToMarket);
                    } catch (ActivityNotFoundException e) {
                    }
                }
            });


            // The navigation icon opens the add activity directly; the current-user check happens
            // only on the menu's add item.
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(MainActivity.this, add.class);
                    startActivity(intent);
                }
            });


        AdView adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // The banner that is loaded and toggled is the one declared in the layout under
        // R.id.adView.
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();

        // loadAd returns at once; the result arrives later through the listener set below, which
        // decides which of the two views is visible.
        mAdView.loadAd(adRequest);



        // GONE rather than INVISIBLE frees the hidden view's space, so the ad and the fallback
        // image swap in the same spot; the failure error code is not inspected.
        mAdView.setAdListener(new AdListener() {

            @Override
            public void onAdLoaded() {

                imageView.setVisibility(View.GONE);
                mAdView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Code to be executed when an ad request fails.
                imageView.setVisibility(View.VISIBLE);
                mAdView.setVisibility(View.GONE);
            }
        });


        // colors holds 14 colours, one more than the channel lists.
        colors = new ArrayList();
        colors.add("#64B5F6");
        colors.add("#4DB6AC");
        colors.add("#DCE775");
        colors.add("#FF8A65");
        colors.add("#64B5F6");
        colors.add("#ffffff");
        colors.add("#ffffff");
        colors.add("#4DD0E1");
        colors.add("#4DB6AC");
        colors.add("#DCE775");
        colors.add("#FF8A65");
        colors.add("#64B5F6");
        colors.add("#ffffff");
        colors.add("#4DD0E1");


        // Holds drawable resource ids as Integers in channel order; the tap handler sends them as
        // their decimal text through toString, so the receiver gets a number string, not an image.
        logos = new ArrayList();
        logos.add(R.drawable.etv);

        logos.add(R.drawable.amn);
        logos.add(R.drawable.ebs);
        logos.add(R.drawable.walta);
        logos.add(R.drawable.fana);
        logos.add(R.drawable.kana);
        logos.add(R.drawable.nahu);
        logos.add(R.drawable.ashema);
        logos.add(R.drawable.ahdu);
        logos.add(R.drawable.art);
        logos.add(R.drawable.balageru);
        logos.add(R.drawable.tv9);
        logos.add(R.drawable.ligoch);


        descriptions = new ArrayList<String>();
        // Index 0 lines up with ETV in names and R.drawable.etv in logos.
        descriptions.add("The Ethiopian Broadcasting Corporation (EBC) is an Ethiopian public service broadcaster. \n It is headquartered in Addis Ababa, Ethiopia and it is the country's oldest and largest broadcaster.\n" +
                "\n" +
                "EBC was established by the order of Emperor Haile Selassie and initially operated by a British firm, Thomson. \n  It's 100% owned by the Ethiopian government. Its programming includes news, sport, music and other entertainment. A majority of the programming is broadcast in Amharic, the official federal language of the government of Ethiopia. In addition, some news segments are broadcast in other languages such as Afaan Oromo, Somali, Tigrinya, Qafaraf, Harari, as well as English.[2]\n" +
                "\n" +
                "EBC has entertainment programs like Ethiopian Idol, which features similar content to American talent show American Idol. \n" +
                " In recent years, ETV has transmitted a few matches per week from some European Football Leagues (Spanish La Liga and English Premier League), plus some international matches. EBC transmits its programmes on 4 satellite stations.  ");

        // A single space keeps the second slot filled so later descriptions stay aligned with
        // their channels; the detail screen for index 1 gets a blank description.
        descriptions.add(" ");
        descriptions.add("Ethiopian Broadcasting Service is an Ethiopian privately owned satellite TV channel. Launched in 2008, the channel is based in Ethiopia with correspondents \n both in United States at its headquarters in Silver Springs, Maryland, U.S. \n EBS TV broadcasts programs in mostly Amharic. ");
        descriptions.add("Walta TV is an Ethiopian TV channel owned by Walta Media and Communication Corporate S.C..\n  Walta TV is operated by Walta Media and Communication Corporate S.C. and was launched in April 2017. As of 2017, \n" +
                "It is one of five channels in Ethiopia to be officially licensed by the Ethiopian Broadcasting Authority. ");
        descriptions.add("Fana TV is an Ethiopian satellite television channel owned by Fana Broadcasting Corporate. Launched in 2017, the channel is based in Ethiopia and broadcasts programming in Amharic.\n It has its studios located at the headquarters of Fana Broadcasting Corporate in Addis Ababa, Ethiopia.  ");
        descriptions.add("Kana TV is an Ethiopian satellite television channel. \n It is owned by Afghan largest media company Moby Media Group. It was co-founded by three Ethiopian entrepreneurs in combination with Moby Media Group and was officially launched in April 2016.\n The channel targets wide variety of serial dramas around the world.  ");
        descriptions.add("Nahoo TV is an Ethiopian general TV channel owned by Nahoo LLC. The channel is based in Addis Ababa, \n Ethiopia and started test broadcasting on Ethiosat in January 2016 with regular programming starting later that year. ");
        descriptions.add("Asham TV is a privately owned media company, based in Addis Ababa, Ethiopia, that provides news, Analysis, information and other programs. ");
        descriptions.add("AHADU Radio Station is a mission-driven, multimedia news organization and radio and TV program producer.\n  It is a network with a strong base of supporters nationwide. On-air and online, AHADU presents fact-based, \n independent journalism that examines and airs diverse perspectives. ");
        descriptions.add("African Renaissance Television Services S.C. African Renaissance Television Services (ARTS TV) is an Ethiopian entertainment, and news television channel based in Addis Ababa, Ethiopia. \n Its establishment marks a change in Ethiopia's history with a forward-looking mission to become a more globally-focused nation. ");
        descriptions.add("Balageru television, conceived to inaugurate fresh approach to television content which is perpetually generative in sourcing and sponsoring new talent & new products from the creative entertainment industry worldwide. ");
        descriptions.add("Founded by HiAs Multi-Media & Communication Plc, the channel will focus on entertainment, social issues, business and investment. \n The company has acquired a private satellite TV broadcasting license from the Ethiopian Broadcasting Authority, the federal regulator. ");
        descriptions.add("Ye Ethiopia Lijoch TV is an Ethiopian television channel focusing on children's content, headquartered in Addis Ababa, Ethiopia. Owned by Ethiopia Lijoch P.L.C., it was launched in April 2019.\n  The channel broadcasts programming mainly in Amharic with some programming in English.  ");

        tunings = new ArrayList();
        // Each entry packs satellite, frequency, polarity and symbol rate with newline separators
        // so they display on separate lines; repeated values still need their own entry per
        // channel to keep indices aligned.
        tunings.add("Nilesat \n Frequency :- 11512 \n Polarity :- V \n Symbol Rate :- 27500");

        tunings.add("Nilesat \n Frequency :- 10872 \n Polarity :- V \n Symbol Rate :- 27500");
        tunings.add("Nilesat \n Frequency :- 11512 \n Polarity :- V \n Symbol Rate :- 27500");
        tunings.add("Nilesat \n Frequency :- 10892 \n Polarity :- H \n Symbol Rate :- 27500");
        tunings.add("Nilesat \n Frequency :- 11512 \n Polarity :- V \n Symbol Rate :- 27500");
        tunings.add("Nilesat \n Frequency :- 12226 \n Polarity :- H \n Symbol Rate :- 27500");
        tunings.add("Nilesat \n Frequency :- 11512 \n Polarity :- V \n Symbol Rate :- 27500");
        tunings.add("Nilesat \n Frequency :- 11595 \n Polarity :- V \n Symbol Rate :- 27500");
        tunings.add("Nilesat \n Frequency :- 11512 \n Polarity :- V \n Symbol Rate :- 27500");
        tunings.add("Nilesat \n Frequency :- 12521 \n Polarity :- V \n Symbol Rate :- 27500");
        tunings.add("Nilesat \n Frequency :- 11512 \n Polarity :- V \n Symbol Rate :- 27500");
        tunings.add("Nilesat \n Frequency :- 11512 \n Polarity :- V \n Symbol Rate :- 27500");
        tunings.add("Nilesat \n Frequency :- 11512 \n Polarity :- V \n Symbol Rate :- 27500");


        // Order must match logos: for example, index 3 is Walta here and R.drawable.walta there.
        names = new ArrayList();
        names.add("ETV");
        names.add("Adiss TV");
        names.add("EBS");
        names.add("Walta");
        names.add("Fana");
        names.add("Kana TV");
        names.add("Nahoo TV");
        names.add("Asham TV");
        names.add("Ahadu TV");
        names.add("Arts");
        names.add("Balageru");
        names.add("TV 9");

        names.add("Ye Ethiopia Lijoch");


        // Tells RecyclerView that adapter content changes don't alter its own size, so it can skip
        // a full relayout on item changes.
        recyclerView.setHasFixedSize(true);
        // With 3 spans the 13 channels fill four full rows and leave one item on a fifth (13 = 3 ×
        // 4 + 1).
        GridLayoutManager lay = new GridLayoutManager(this, 3);

        recyclerView.setLayoutManager(lay);

        // The adapter receives only names and logos; descriptions and tunings are read only when a
        // tap launches the detail screen.
        final MSAdapter adapt = new MSAdapter(this.names, this.logos);
        recyclerView.setAdapter(adapt);

        // Taps are detected by intercepting touch events on the whole list rather than by click
        // listeners on each row.
        recyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            // Because only onSingleTapUp returns true, the detector reports true on the up event
            // of a single tap, so a down or a scroll gesture does not launch anything.
            GestureDetector gestureDetector = new GestureDetector(MainActivity.this.getApplicationContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    return true;
                }
            });

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
            }

            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                // findChildViewUnder returns null when the touch falls between or outside items;
                // then no screen opens.
                View child = rv.findChildViewUnder(e.getX(), e.getY());
                if (child != null && gestureDetector.onTouchEvent(e)) {
                    // position indexes all four parallel lists, so they must keep the same length and
                    // order as the adapter's data.
                    int position = rv.getChildAdapterPosition(child);
                    // Extras keys tvlist, img, about and info carry the name, logo id text,
                    // description and tuning text for the tapped channel.
                    Intent intent = new Intent(MainActivity.this, program.class);
                    intent.putExtra("tvlist", names.get(position).toString());
                    intent.putExtra("img", logos.get(position).toString());
                    intent.putExtra("about", descriptions.get(position).toString());
                    intent.putExtra("info", tunings.get(position).toString());
                    startActivity(intent);

            }

           // Returning false even after launching leaves the gesture with RecyclerView, so
           // scrolling keeps working.
           return false;
        }

        @Override
        public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
    }
});


}

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {


        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each branch that handles an item returns true; any other id, such as the home button,
        // falls through to the superclass.
        int id = item.getItemId();

        if (id == R.id.menus) {

            // The menus item opens the fav activity with no sign-in check.
            Intent intent=new Intent(this,fav.class);
            startActivity(intent);

        return true;
        }else if (id == R.id.add) {
         // getCurrentUser is non-null when Firebase Auth holds a signed-in session, including one
         // kept from an earlier app run.
         if (FirebaseAuth.getInstance().getCurrentUser() != null) {
                // user is signed in
             Intent intent=new Intent(this,add.class);
             startActivity(intent);
         }

            else {
                showLoginDialog();

            }

            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBackPressed() {
        // finish ends this activity directly on back.
        finish();

    }

    /**
     * Builds a fresh dialog on each call, so text typed in an earlier dialog is not kept.
     */
    public void showLoginDialog() {
        View viewDialog = View.inflate(this, R.layout.login, null);
        final Dialog dialog = new Dialog(this, R.style.Dialog);
        // The no-title feature must be requested before setContentView; requesting it after
        // content is added throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(viewDialog);

        // Stored in the field so both button handlers below share one FirebaseAuth instance.
        firebaseAuth = FirebaseAuth.getInstance();
        final EditText etText = dialog.findViewById(R.id.etText);
        final EditText etText2 = dialog.findViewById(R.id.etText2);
        Button login = dialog.findViewById(R.id.login);
        Button creat = dialog.findViewById(R.id.creat);
        final ProgressBar progressBar = dialog.findViewById(R.id.pbLogin);
        login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String email = etText.getText().toString();
                String password = etText2.getText().toString();

                // Both fields must be non-empty; otherwise both show the error, even when only one
                // is blank, for example email filled and password empty.
                if (!email.isEmpty() && !password.isEmpty()) {
                    progressBar.setVisibility(View.VISIBLE);
                    // The sign-in runs asynchronously; the dialog stays open on failure so the
                    // user can correct the input and retry.
                    firebaseAuth.signInWithEmailAndPassword(email,password).addOnCompleteListener(new OnCompleteListener<AuthResult>() {
                        @Override
                        public void onComplete(@NonNull Task<AuthResult> task) {
                            // The progress bar is hidden in both branches, so it never stays
                            // spinning after the task ends.
                            if (task.isSuccessful()) {
                                progressBar.setVisibility(View.GONE);
                                Toast.makeText(MainActivity.this, "Login Successfully ", Toast.LENGTH_LONG).show();
                                dialog.dismiss();




                                startActivity(new Intent(MainActivity.this, add.class));
                            } else {
                                progressBar.setVisibility(View.GONE);
                                // The exception's message is shown as a toast so the user sees why
                                // Firebase rejected the sign-in.
                                Toast.makeText(MainActivity.this, task.getException().getMessage(), Toast.LENGTH_LONG).show();

                            }
                        }
                    });





                } else {
                    etText.setError("fill the black");
                    etText2.setError("fill the black");

                }
            }
        });

        creat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String email = etText.getText().toString();
                String password = etText2.getText().toString();

                if (!email.isEmpty() && !password.isEmpty()) {
                    progressBar.setVisibility(View.VISIBLE);
                    // On success Firebase Auth also signs the new user in, so the add activity
                    // opens with a current user just as after a sign-in.
                    firebaseAuth.createUserWithEmailAndPassword(email, password).addOnCompleteListener(new OnCompleteListener<AuthResult>() {
                        @Override
                        public void onComplete(@NonNull Task<AuthResult> task) {
                            // Hidden before branching, unlike the sign-in handler, which hides it
                            // in each branch.
                            progressBar.setVisibility(View.GONE);
                            if (task.isSuccessful()) {
                                Toast.makeText(MainActivity.this, "Registered Successfully", Toast.LENGTH_LONG).show();
                                dialog.dismiss();

                                startActivity(new Intent(MainActivity.this, add.class));
                            } else {
                                Toast.makeText(MainActivity.this, task.getException().getMessage(), Toast.LENGTH_LONG).show();
                            }
                        }
                    });
                } else {
                    etText.setError("fill the black");
                    etText2.setError("fill the black");

                }
            }
        });

        // The close image is the only way out of the dialog besides a successful sign-in or
        // registration.
        ImageView closeDialogImg = dialog.findViewById(R.id.closeDialogImg);
        closeDialogImg.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {

                // cancel dismisses the dialog and leaves the user signed out, so the next add tap
                // shows the dialog again.
                dialog.cancel();
            }

        });
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
            }
        });
        dialog.setOnKeyListener(new Dialog.OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode,
                                 KeyEvent event) {
                // swallow the back key so the dialog closes only via its close button or a successful sign-in
                if (keyCode == KeyEvent.KEYCODE_BACK) {

                    return true;
                }
                // Keys other than back fall through to the dialog's default handling.
                return false;
            }
        });

        // A transparent window background lets the layout's own background show instead of the
        // default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Shown only after every listener is attached, so no tap can arrive before the handlers
        // exist.
        dialog.show();


    }

    }
