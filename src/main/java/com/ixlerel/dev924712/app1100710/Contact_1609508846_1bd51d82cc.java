/*
 * Builds a contact screen from string resources. onCreate reads each field (title, up to four
 * phones, email, website, address and description), shows only the rows whose string is non-empty,
 * and makes each row open a dialer, an email app, a URL or a map when tapped. The add-contact menu
 * item puts the same resources into a contacts insert intent. For phones it gets the extra keys
 * from nextPhoneKey and nextPhoneTypeKey, and the phone type from phoneTypeFromLabel. Separators
 * appear only between sections that are visible, and onToolbarSwatchReady later tints the row
 * icons with the toolbar color. A content ad is loaded in onCreate and again on delayed load.
 */
package com.ixlerel.dev924712.app1100710;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

/**
 *
 * Display the Contact screen.
 *
 */

@SuppressWarnings("deprecation")
public class Contact_1609508846_1bd51d82cc extends AndromoActivity {

	/**
	 * Shared by every instance; isParentReachable asks it whether the parent screen can be reached
	 * under the "material" key.
	 */
	private static AndromoActivity.ParentChecker parentChecker = new AndromoActivity.ParentChecker();

	/**
	 * Assigned only after the menu is inflated, so it is null until onCreateOptionsMenu has run.
	 */
	private MenuItem addContactItem;

	/**
	 * White means "not chosen yet": onCreate replaces it with the theme color only while it still
	 * holds white.
	 */
	int themeColor = Color.WHITE;
	private int pendingIndex = -1;

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.contact_us_options_menu, menu);
		addContactItem = menu.findItem(R.id.add_contact);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();

		//noinspection SimplifiableIfStatement
		if (id == R.id.add_contact) {
			
			// Empty means no phone has been added yet. Each added phone moves both keys one step,
			// from the primary insert extras to the secondary and then the tertiary, so a number
			// and its type always share a slot.
			String phoneKey = "";
			String phoneTypeKey = "";

			Intent intent = new Intent(Intent.ACTION_INSERT, ContactsContract.Contacts.CONTENT_URI);
			String title = getString(R.string.Contact_1609508846_1bd51d82cc_activity_title);
			// An empty title adds neither a name extra nor a company extra.
			if (!title.equals("")) {
				intent.putExtra(ContactsContract.Intents.Insert.NAME, title);
				intent.putExtra(ContactsContract.Intents.Insert.COMPANY, title);
			}
			
			// Counts the phones placed in the intent, so phone4 can be held back once all three
			// insert slots are taken.
			int phoneCount = 0;
			
			String phone1 = getString(R.string.Contact_1609508846_1bd51d82cc_phone1);
			if (!phone1.equals("")) {
				String phone1Label = getString(R.string.Contact_1609508846_1bd51d82cc_phone1_label);
				phoneKey                = nextPhoneKey     (phoneKey);
				phoneTypeKey            = nextPhoneTypeKey (phoneTypeKey);
				intent.putExtra(phoneKey, phone1);
				// A known label becomes a numeric contact type; any other label is passed through
				// as custom label text. Example: a label equal to the mobile label resource gives
				// TYPE_MOBILE, while "Sales" gives 0, so the string "Sales" is stored as the type.
				int phoneType = phoneTypeFromLabel(phone1Label);
				if (phoneType != 0) {
					intent.putExtra(phoneTypeKey, phoneType);
				}
				else {
					intent.putExtra(phoneTypeKey, phone1Label);
				}
				phoneCount++;
			}
			
			String phone2 = getString(R.string.Contact_1609508846_1bd51d82cc_phone2);
			if (!phone2.equals("")) {
				String phone2Label = getString(R.string.Contact_1609508846_1bd51d82cc_phone2_label);
				phoneKey                = nextPhoneKey     (phoneKey);
				phoneTypeKey            = nextPhoneTypeKey (phoneTypeKey);
				intent.putExtra(phoneKey, phone2);
				int phoneType = phoneTypeFromLabel(phone2Label);
				if (phoneType != 0) {
					intent.putExtra(phoneTypeKey, phoneType);
				}
				else {
					intent.putExtra(phoneTypeKey, phone2Label);
				}
				phoneCount++;
			}

			String phone3 = getString(R.string.Contact_1609508846_1bd51d82cc_phone3);
			if (!phone3.equals("")) {
				String phone3Label = getString(R.string.Contact_1609508846_1bd51d82cc_phone3_label);
				phoneKey                = nextPhoneKey     (phoneKey);
				phoneTypeKey            = nextPhoneTypeKey (phoneTypeKey);
				intent.putExtra(phoneKey, phone3);
				int phoneType = phoneTypeFromLabel(phone3Label);
				if (phoneType != 0) {
					intent.putExtra(phoneTypeKey, phoneType);
				}
				else {
					intent.putExtra(phoneTypeKey, phone3Label);
				}
				phoneCount++;
			}
			
			// The insert intent has only primary, secondary and tertiary phone keys, and
			// nextPhoneKey stays on tertiary after that, so a fourth phone would overwrite the
			// third. Example: phones 1 and 3 set with phone 2 empty gives a count of 2, so phone4
			// takes the tertiary slot.
			if (phoneCount < 3) {
				String phone4 = getString(R.string.Contact_1609508846_1bd51d82cc_phone4);
				if (!phone4.equals("")) {
					String phone4Label = getString(R.string.Contact_1609508846_1bd51d82cc_phone4_label);
					phoneKey                = nextPhoneKey     (phoneKey);
					phoneTypeKey            = nextPhoneTypeKey (phoneTypeKey);
					intent.putExtra(phoneKey, phone4);
					int phoneType = phoneTypeFromLabel(phone4Label);
					if (phoneType != 0) {
						intent.putExtra(phoneTypeKey, phoneType);
					}
					else {
						intent.putExtra(phoneTypeKey, phone4Label);
					}
				}
			}

			// The email is always marked as a work email.
			String email = getString(R.string.Contact_1609508846_1bd51d82cc_email);
			if (!email.equals("")) {
				intent.putExtra(ContactsContract.Intents.Insert.EMAIL, email);
				intent.putExtra(ContactsContract.Intents.Insert.EMAIL_TYPE, ContactsContract.CommonDataKinds.Email.TYPE_WORK);
			}

			String addressText = getString(R.string.Contact_1609508846_1bd51d82cc_address_text);
			if (!addressText.equals("")) {
				// The address resource holds HTML, so it is reduced to plain text for the postal
				// field and marked as a work address.
				intent.putExtra(ContactsContract.Intents.Insert.POSTAL, Html.fromHtml(addressText).toString());
				intent.putExtra(ContactsContract.Intents.Insert.POSTAL_TYPE, ContactsContract.CommonDataKinds.StructuredPostal.TYPE_WORK);
			}

			// If no app handles the insert, a toast is shown instead of the activity crashing.
			try {
				startActivity(intent);
			}
			catch (ActivityNotFoundException ex) {
				Toast.makeText(this, R.string.contacts_app_not_available, Toast.LENGTH_SHORT).show();
			}

			return true;
		}

		// All other menu items fall through to the base activity.
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Maps the key used last to the next one: empty gives PHONE, PHONE gives SECONDARY_PHONE, and
	 * SECONDARY_PHONE or anything else gives TERTIARY_PHONE. A fourth call therefore reuses the
	 * third slot.
	 */
	private static String nextPhoneKey (String previousKey) {
		if (previousKey.equals("")) 
			return ContactsContract.Intents.Insert.PHONE;
		if (previousKey.equals(ContactsContract.Intents.Insert.PHONE)) 
			return ContactsContract.Intents.Insert.SECONDARY_PHONE;
		if (previousKey.equals(ContactsContract.Intents.Insert.SECONDARY_PHONE)) 
			return ContactsContract.Intents.Insert.TERTIARY_PHONE;
		return ContactsContract.Intents.Insert.TERTIARY_PHONE;
	}
    /**
     * Must advance in step with nextPhoneKey so each number's type lands in the matching slot;
     * like that method, it stops at the tertiary key.
     */
    private static String nextPhoneTypeKey (String previousTypeKey) {
        if (previousTypeKey.equals(""))
            return ContactsContract.Intents.Insert.PHONE_TYPE;
        if (previousTypeKey.equals(ContactsContract.Intents.Insert.PHONE_TYPE))
            return ContactsContract.Intents.Insert.SECONDARY_PHONE_TYPE;
        if (previousTypeKey.equals(ContactsContract.Intents.Insert.SECONDARY_PHONE_TYPE))
            return ContactsContract.Intents.Insert.TERTIARY_PHONE_TYPE;
        return ContactsContract.Intents.Insert.TERTIARY_PHONE_TYPE;
    }
	/**
	 * Compares the label with the localized work, home, mobile and fax label strings, in that
	 * order, and maps fax to work fax. An empty label defaults to work. Any other label returns 0,
	 * which the caller takes to mean the label should be passed as custom text.
	 */
	private int phoneTypeFromLabel (String phoneLabel) {
		if      (phoneLabel.equals(getString(R.string.contact_us_phone_label_work  ))) return ContactsContract.CommonDataKinds.Phone.TYPE_WORK;
		else if (phoneLabel.equals(getString(R.string.contact_us_phone_label_home  ))) return ContactsContract.CommonDataKinds.Phone.TYPE_HOME;
		else if (phoneLabel.equals(getString(R.string.contact_us_phone_label_mobile))) return ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE;
		else if (phoneLabel.equals(getString(R.string.contact_us_phone_label_fax   ))) return ContactsContract.CommonDataKinds.Phone.TYPE_FAX_WORK;
		else if (phoneLabel.equals(""                                              )) return ContactsContract.CommonDataKinds.Phone.TYPE_WORK; // default, no label set
		return 0;
	}

	@Override
	protected String getActivityTitleForAnalytics() {
		// Analytics uses the same resource as the toolbar title, not the in-page title.
		return getString(R.string.Contact_1609508846_1bd51d82cc_activity_title);
	}

	@Override
	protected String getActivityTypeForAnalytics() {
		return "Contact";
	}

	@Override protected boolean getHandleCustomWindowColor       () { return false; }
	
	@Override
	public String[] getParentClassNamesArray () {
		// Candidate parent activities are listed in the activity_000_classes array resource.
		return getResources().getStringArray (R.array.activity_000_classes);
	}

	@Override
	protected boolean isDetailActivity() { return false; }
	
	@Override protected boolean isParentReachable () { return parentChecker.isParentReachable (this, "material"); }


	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	protected boolean isToolbarEnabled () { return true; }


	@Override
	public void onCreate(Bundle savedInstanceState) {

		// Must run before any findViewById below, because the layout from setContentView() has to
		// be in place for those lookups to find anything.
		super.onCreate(savedInstanceState);

		if (themeColor == Color.WHITE) themeColor = ThemeUtils.getThemeColor (this);

		setToolbarTitle(R.string.Contact_1609508846_1bd51d82cc_activity_title);
		
		String title = getString(R.string.Contact_1609508846_1bd51d82cc_title);
		// The in-page title is a separate resource from the toolbar title, and its view is made
		// visible only when that string is non-empty.
		if (!title.equals("")) {
			TextView titleView = findViewById(R.id.title);
			if (titleView != null) {
				titleView.setText(title);
				titleView.setVisibility(View.VISIBLE);
			}
		}

		// Each has-flag records whether its resource string is non-empty. The flags decide which
		// rows are shown, which phone icon is shown and which separators appear.
		boolean hasPhone1 = false;
		final String phone1 = getString(R.string.Contact_1609508846_1bd51d82cc_phone1);
		if (!phone1.equals("")) hasPhone1 = true;

		boolean hasPhone2 = false;
		final String phone2 = getString(R.string.Contact_1609508846_1bd51d82cc_phone2);
		if (!phone2.equals("")) hasPhone2 = true;
		
		boolean hasPhone3 = false;
		final String phone3 = getString(R.string.Contact_1609508846_1bd51d82cc_phone3);
		if (!phone3.equals("")) hasPhone3 = true;
		
		boolean hasPhone4 = false;
		final String phone4 = getString(R.string.Contact_1609508846_1bd51d82cc_phone4);
		if (!phone4.equals("")) hasPhone4 = true;
		
		boolean hasEmail = false;
		final String email = getString(R.string.Contact_1609508846_1bd51d82cc_email);
		if (!email.equals("")) hasEmail = true;
		
		boolean hasWebsite = false;
		final String websiteUrl = getString(R.string.Contact_1609508846_1bd51d82cc_website_url);
		if (!websiteUrl.equals("")) hasWebsite = true;

		boolean hasAddress = false;
		final String addressHtml = getString(R.string.Contact_1609508846_1bd51d82cc_address_text);
		if (!addressHtml.equals("")) hasAddress = true;

		boolean hasDescription = false;
		final String description = getString(R.string.Contact_1609508846_1bd51d82cc_description);
		if (!description.equals("")) hasDescription = true;

        if (hasPhone1) {
            RelativeLayout phoneLayout   = findViewById(R.id.phone1Layout );
            TextView       phoneView     = findViewById(R.id.phone1       );
            TextView       phoneLabel    = findViewById(R.id.phone1Label);
            // If the layout has no row for a field, the field is skipped entirely, tap handler
            // included.
            if (phoneLayout != null) {
                phoneLayout.setVisibility(View.VISIBLE);
                if (phoneView  != null) {
                    phoneView.setText(phone1);
                }
                final String phoneLabelValue = getString(R.string.Contact_1609508846_1bd51d82cc_phone1_label);
                if (phoneLabel != null) {
                    phoneLabel.setText(phoneLabelValue);
                }

                phoneLayout.setOnClickListener(new View.OnClickListener () {
                    @Override
                    public void onClick(View view) {
                        // Dials the raw resource string, not the text shown in the row.
                        MarketLinks.callPhone(Contact_1609508846_1bd51d82cc.this, phone1);
                    }
                });
            }
        }

		if (hasPhone2) {
			RelativeLayout phoneLayout   = findViewById(R.id.phone2Layout );
			TextView       phoneView     = findViewById(R.id.phone2       );
			TextView       phoneLabel    = findViewById(R.id.phone2Label);
			ImageView      phoneIcon = findViewById(R.id.phone2Icon  );
			if (phoneLayout != null) {
				phoneLayout.setVisibility(View.VISIBLE);
				if (phoneView  != null) {
					phoneView.setText(phone2);
				}
                final String phoneLabelValue = getString(R.string.Contact_1609508846_1bd51d82cc_phone2_label);
				if (phoneLabel != null) {
					phoneLabel.setText(phoneLabelValue);
				}
				// A later phone row shows its icon only when no earlier phone is present, so one
				// icon leads the phone block. Example: phone1 empty and phones 2 and 3 set shows
				// the icon on phone2 only.
				if (phoneIcon != null && !hasPhone1 ) {
					phoneIcon.setVisibility(View.VISIBLE);
				}

				phoneLayout.setOnClickListener(new View.OnClickListener () {
					@Override
					public void onClick(View view) {
						MarketLinks.callPhone(Contact_1609508846_1bd51d82cc.this, phone2);
					}
				});
			}
		}

		if (hasPhone3) {
			RelativeLayout phoneLayout   = findViewById(R.id.phone3Layout );
			TextView       phoneView     = findViewById(R.id.phone3       );
			TextView       phoneLabel    = findViewById(R.id.phone3Label);
			ImageView      phoneIcon = findViewById(R.id.phone3Icon  );
			if (phoneLayout != null) {
				phoneLayout.setVisibility(View.VISIBLE);
				if (phoneView  != null) {
					phoneView.setText(phone3);
				}
                final String phoneLabelValue = getString(R.string.Contact_1609508846_1bd51d82cc_phone3_label);
				if (phoneLabel != null) {
					phoneLabel.setText(phoneLabelValue);
				}
				if (phoneIcon != null && !hasPhone1 && !hasPhone2) {
					phoneIcon.setVisibility(View.VISIBLE);
				}

				phoneLayout.setOnClickListener(new View.OnClickListener () {
					@Override
					public void onClick(View view) {
						MarketLinks.callPhone(Contact_1609508846_1bd51d82cc.this, phone3);
					}
				});
			}
		}

		if (hasPhone4) {
			RelativeLayout phoneLayout   = findViewById(R.id.phone4Layout );
			TextView       phoneView     = findViewById(R.id.phone4       );
			TextView       phoneLabel    = findViewById(R.id.phone4Label);
			ImageView      phoneIcon = findViewById(R.id.phone4Icon  );
			if (phoneLayout != null) {
				phoneLayout.setVisibility(View.VISIBLE);
				if (phoneView  != null) {
					phoneView.setText(phone4);
				}
                final String phoneLabelValue = getString(R.string.Contact_1609508846_1bd51d82cc_phone4_label);
				if (phoneLabel != null) {
					phoneLabel.setText(phoneLabelValue);
				}
				if (phoneIcon != null && !hasPhone1 && !hasPhone2 && !hasPhone3) {
					phoneIcon.setVisibility(View.VISIBLE);
				}

				phoneLayout.setOnClickListener(new View.OnClickListener () {
					@Override
					public void onClick(View view) {
						MarketLinks.callPhone(Contact_1609508846_1bd51d82cc.this, phone4);
					}
				});
			}
		}

		// The phone separator appears only when a phone block sits above at least one of email,
		// website or address. The description has its own separator.
		if ((hasPhone1 || hasPhone2 || hasPhone3 || hasPhone4) && (hasEmail || hasWebsite || hasAddress)) {
			View phoneSeparator = findViewById(R.id.phoneSeparator);
			if (phoneSeparator != null) phoneSeparator.setVisibility(View.VISIBLE);

		}

		if (hasEmail) {
			RelativeLayout emailLayout   = findViewById(R.id.emailLayout );
			TextView       emailView     = findViewById(R.id.email       );
			if (emailLayout != null) {
				emailLayout.setVisibility(View.VISIBLE);
				if (emailView  != null) {
			        emailView.setText(email);
				}

				emailLayout.setOnClickListener(new View.OnClickListener () {
					@Override
					public void onClick(View view) {
						// The email opens with an empty subject and an empty body.
						MarketLinks.sendEmail(Contact_1609508846_1bd51d82cc.this, email, "", "");
					}
				});
				
				// The email separator appears only when a website row or an address row follows
				// it.
				if (hasWebsite || hasAddress) {
					View emailSeparator = findViewById(R.id.emailSeparator);
					if (emailSeparator != null) emailSeparator.setVisibility(View.VISIBLE);
				}
			}
		}
		
		if (hasWebsite) {
			RelativeLayout websiteLayout = findViewById(R.id.websiteLayout);
			TextView websiteView     = findViewById(R.id.website);
			if (websiteLayout != null) {
				websiteLayout.setVisibility(View.VISIBLE);
				if (websiteView  != null) {
			        websiteView.setText(websiteUrl);
				}

				websiteLayout.setOnClickListener(new View.OnClickListener () {
					@Override
					public void onClick(View view) {
						// If no app can open the URL, a toast is shown instead of the activity
						// crashing.
						try {
							MarketLinks.openUrl(Contact_1609508846_1bd51d82cc.this, websiteUrl);
						}
						catch (ActivityNotFoundException e) {
							Toast.makeText(Contact_1609508846_1bd51d82cc.this, R.string.no_app_found_to_open_url, Toast.LENGTH_SHORT).show();
						}
					}
				});
				
				// The website separator appears only when an address row follows it.
				if (hasAddress) {
					View websiteSeparator = findViewById(R.id.websiteSeparator);
					if (websiteSeparator != null) websiteSeparator.setVisibility(View.VISIBLE);
				}
			}
		}
		
		if (hasAddress) {
            RelativeLayout addressLayout   = findViewById(R.id.addressLayout);
			TextView       addressView     = findViewById(R.id.addressText);
            if (addressLayout != null) {
                addressLayout.setVisibility(View.VISIBLE);
                if (addressView  != null) {
                    addressView.setText(Html.fromHtml(addressHtml));
                }
                // The title is captured for the map label. At tap time an empty title falls back
                // to the address as plain text.
                final String addressTitle = title;
			    final String coordinates = getString(R.string.Contact_1609508846_1bd51d82cc_address_coordinates);
			    addressLayout.setOnClickListener(new View.OnClickListener () {
				    @Override
				    public void onClick(View view) {
					    String title = addressTitle;
					    if (title.equals(""))
						    title = Html.fromHtml(addressHtml).toString();
					    // When the coordinates resource is set, it is used instead of looking up
					    // the address text.
					    if (!coordinates.equals("")) {
						    MarketLinks.showCoordinatesOnMap(Contact_1609508846_1bd51d82cc.this, coordinates, title);
					    } else {
						    MarketLinks.showAddressOnMap(Contact_1609508846_1bd51d82cc.this, Html.fromHtml(addressHtml).toString(), title);
					    }
				    }
                });
			}
		}

		if (hasDescription) {
			TextView descriptionView = findViewById(R.id.description);

			View descriptionSeparator = findViewById(R.id.descriptionSeparator);
			// The description separator appears only when some other section is visible above it.
			if (hasPhone1 || hasPhone2 || hasPhone3 || hasPhone4 || hasEmail || hasWebsite || hasAddress) {
				if (descriptionSeparator != null) descriptionSeparator.setVisibility(View.VISIBLE);
			}

			if (descriptionView != null) {
				descriptionView.setVisibility(View.VISIBLE);
				// The description resource is rendered as HTML, like the address.
				descriptionView.setText(Html.fromHtml(description));
			}
		}

		// The same placement and container are loaded again in onDelayedAdLoad.
		LinearLayout adLayout = findViewById(R.id.contentAdLayout);
		AdLoader.loadAd (this, adLayout, AdSettings.Placement.CONTENT);
		
	}

	@Override
	protected void onToolbarSwatchReady(int toolbarColor, int toolbarTitleTextColor) {
		// A toolbar color of 0 leaves the icons untinted. Otherwise SRC_IN keeps each icon's shape
		// but paints it in the toolbar color, and hidden icons are tinted too, so rows that become
		// visible match.
		if (toolbarColor != 0) {
            // init icon tint
            ImageView phone1Icon = findViewById(R.id.phone1Icon);
            if (phone1Icon != null) phone1Icon.setColorFilter(toolbarColor, PorterDuff.Mode.SRC_IN);
            ImageView phone2Icon = findViewById(R.id.phone2Icon);
            if (phone2Icon != null) phone2Icon.setColorFilter(toolbarColor, PorterDuff.Mode.SRC_IN);
            ImageView phone3Icon = findViewById(R.id.phone3Icon);
            if (phone3Icon != null) phone3Icon.setColorFilter(toolbarColor, PorterDuff.Mode.SRC_IN);
            ImageView phone4Icon = findViewById(R.id.phone4Icon);
            if (phone4Icon != null) phone4Icon.setColorFilter(toolbarColor, PorterDuff.Mode.SRC_IN);
			ImageView emailIcon = findViewById(R.id.emailIcon);
			if (emailIcon != null) emailIcon.setColorFilter(toolbarColor, PorterDuff.Mode.SRC_IN);
            ImageView websiteIcon = findViewById(R.id.websiteIcon);
            if (websiteIcon != null) websiteIcon.setColorFilter(toolbarColor, PorterDuff.Mode.SRC_IN);
            ImageView addressIcon = findViewById(R.id.addressIcon);
            if (addressIcon != null) addressIcon.setColorFilter(toolbarColor, PorterDuff.Mode.SRC_IN);
		}
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	protected void setContentView() {
        // Every view id looked up in this activity comes from this layout.
        setContentView(R.layout.contact_us_main);
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onDelayedAdLoad() {
		// The base logic runs first, then the content ad is reloaded into the same container
		// onCreate used.
		super.onDelayedAdLoad();
		LinearLayout adLayout = findViewById(R.id.contentAdLayout);
		AdLoader.loadAd (this, adLayout, AdSettings.Placement.CONTENT);
	}
}
