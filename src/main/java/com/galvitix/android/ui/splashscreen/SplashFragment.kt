/*
 * Runs the splash screen: it saves the screen size, starts an advertising-id fetch when none is
 * stored, and loads config each time the fragment starts. It then works out the user's location,
 * either from the location permission, GPS and a Geocoder or from an IP lookup, and routes by the
 * stored initial_page to guest registration, a session-token request or the login screen. Network
 * work runs in GlobalScope coroutines that are handed this fragment, and the internal methods let
 * other code in the module continue the flow. State is shared through SharedPreferenceUtility and
 * TemplateApplication rather than fields on the fragment.
 */
package com.galvitix.android.ui.splashscreen

import android.location.Geocoder
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.VideoView
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import com.galvitix.android.R
import com.galvitix.android.common.AdvertisingIdAsyncTask
import com.galvitix.android.common.LocationTrack
import com.galvitix.android.common.SharedPreferenceUtility
import com.galvitix.android.common.TemplateApplication
import com.galvitix.android.ui.MainActivity
import com.galvitix.android.webservice.ApiClient
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class SplashFragment : Fragment(), LocationTrack.GpsToggleInterface {

  private val DELAY = 5000

  /**
   * Nothing in this class assigns this, so the null-safe calls in onCreate and onResume do nothing
   * while it stays null.
   */
  var contextFrag: MainActivity? = null
  private var videoView: VideoView? = null
  /**
   * Filled in onRequestPermissionsResult; any entry at all sends the flow down the rejected
   * branch.
   */
  private val permissionsRejected = ArrayList<String>()
  private val permissions = ArrayList<String>()
  /**
   * Null until check() runs, and onRequestPermissionsResult dereferences it with !!, so check()
   * must come before any permission result.
   */
  private var permissionsToRequest: ArrayList<String>? = null
  /**
   * Request code that onRequestPermissionsResult matches to recognise the location permission
   * dialog.
   */
  val ALL_PERMISSIONS_RESULT = 101
  var locationTrack: LocationTrack? = null
  private val LOCATIONS = 110

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // Stored globally so the Geocoder in fetchLocationDetails has a context; onResume sets it
    // again.
    TemplateApplication.currentContext = requireContext()

    contextFrag?.makeHomeNavigationBarGone()
  }

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    return inflater.inflate(R.layout.fragment_splash, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    (requireActivity() as MainActivity).makeHomeNavigationBarGone()
    super.onViewCreated(view, savedInstanceState)

    try {
      // Reads the default display in pixels, so a 1080 by 2400 screen saves width 1080 and height
      // 2400.
      val displayMetrics = DisplayMetrics()
      requireActivity().windowManager?.defaultDisplay?.getMetrics(displayMetrics)
      val height = displayMetrics.heightPixels
      val width = displayMetrics.widthPixels

      SharedPreferenceUtility.setScreenDimensions(width, height)
      SharedPreferenceUtility.screenWidth = width
      SharedPreferenceUtility.screenHeight = height
      Log.d("TAG", "onViewCreated: SplashScreen11 $width")

    } catch (e: Exception) {
      Log.d("TAG", "onViewCreated: SplashScreen222")
    }

    // advertisingId is asserted non-null, and a fetch starts only when it is empty.
    if (SharedPreferenceUtility.advertisingId!!.isEmpty()) {
      AdvertisingIdAsyncTask().execute()
    }

  }

  override fun onStart() {
    super.onStart()
    // Config loads on every start, including when the user returns to this fragment.
    getConfig()
  }

  override fun onResume() {
    super.onResume()

    TemplateApplication.currentContext = requireContext()
    contextFrag?.makeHomeNavigationBarGone()
  }

  internal fun loadAffiliateDetails() {
    // Returns early when the fragment is no longer attached to an activity.
    if (!isAdded) return

    val ipAddress = SharedPreferenceUtility.ipAddress.toString()

    Log.e("Unique_ipAddress", ipAddress)

    // With no unique key yet, the key becomes the IP text followed by "Android", is saved, and is
    // sent. With a stored key, the call goes out with an empty key only when an affiliate link
    // exists; otherwise nothing is sent.
    if (SharedPreferenceUtility.unique_key == "") {
      val uniqueKey = "${ipAddress}Android"
      SharedPreferenceUtility.unique_key = uniqueKey
      loadAffiliateApiDetails(uniqueKey)
    } else if (TemplateApplication.affiliatelink != "") {
      loadAffiliateApiDetails("")
    }
  }

  private fun loadAffiliateApiDetails(unique: String) {
    val service = ApiClient.create()

    // Runs on the IO dispatcher; the call receives this fragment.
    GlobalScope.launch(Dispatchers.IO) {

      loadAffiliateApiDetailsCall(service, unique, this@SplashFragment)
    }

  }

  private fun getConfig() {
    val service = ApiClient.create()
    GlobalScope.launch(Dispatchers.Main) {
      loadConfig(service)
    }
  }

  internal fun check() {
    // Location permissions are considered only when isLocationAccepted is 0; any other value goes
    // straight to the IP lookup.
    if (SharedPreferenceUtility.isLocationAccepted == 0) {
      permissions.add("android.permission.ACCESS_FINE_LOCATION")
      permissions.add("android.permission.ACCESS_COARSE_LOCATION")
      permissionsToRequest = findUnAskedPermissions(permissions)
      //get the permissions we have asked for before but are not granted..
      //we will store this in a global list to access later.

      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

        // Returns after requesting, so the IP lookup runs from onRequestPermissionsResult instead.
        if (permissionsToRequest!!.size > 0) {
          //we need to ask for permissions
          requestPermissions(permissionsToRequest!!.toTypedArray(), ALL_PERMISSIONS_RESULT)
          //this will create a dialog box asking if we can use location..
          return
        }

      }
      ipAddressApiCall()
    } else {
      ipAddressApiCall()
    }
  }

  private fun fetchLocationDetails() {
    // The tracker reports GPS changes through onGPStoggled.
    locationTrack = LocationTrack(this@SplashFragment.requireContext()) { onGPStoggled(it) }
    // Without a usable location provider, the IP lookup stands in.
    if (!locationTrack!!.canGetLocation()) {
      ipAddressApiCall()
    } else {
      if (locationTrack!!.latitude != 0.0 && locationTrack!!.latitude != 0.0) {
        SharedPreferenceUtility.longitude = locationTrack!!.longitude.toString()
        SharedPreferenceUtility.latitude = locationTrack!!.latitude.toString()

        try {
          val geocoder =
            Geocoder(TemplateApplication.currentContext!!, Locale.getDefault())
          // Get address from latitude and longitude
          val addresses = geocoder.getFromLocation(locationTrack!!.latitude, locationTrack!!.longitude, 1)
          // City falls back in order: locality, subAdminArea, adminArea, then countryName.
          if (addresses!!.size > 0) {
            SharedPreferenceUtility.countryCode = addresses[0].countryCode
            if (addresses[0].locality != null) {
              SharedPreferenceUtility.city = addresses[0].locality
            } else if (addresses[0].subAdminArea != null) {
              SharedPreferenceUtility.city = addresses[0].subAdminArea
            } else if (addresses[0].adminArea != null) {
              SharedPreferenceUtility.city = addresses[0].adminArea
            } else {
              SharedPreferenceUtility.city = addresses[0].countryName
            }
            SharedPreferenceUtility.region = addresses[0].adminArea                    //Saving to sharedPreference
            SharedPreferenceUtility.country = addresses[0].countryName

            // Only a successful geocode goes straight to checkAndNavigate; every other path here
            // uses the IP lookup.
            checkAndNavigate()
          } else {
            ipAddressApiCall()
          }
        } catch (e: Exception) {
          e.printStackTrace()
          ipAddressApiCall()
        }

      } else {
        ipAddressApiCall()
      }
    }
  }

  private fun ipAddressApiCall() {
    val service = ApiClient.createIPService()

    GlobalScope.launch(Dispatchers.IO) {
      ipAddressApiCallRequest(service, this@SplashFragment)
    }

  }

  override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    when (requestCode) {
      ALL_PERMISSIONS_RESULT -> {
        for (perms in permissionsToRequest!!) {
          if (!hasPermission(perms)) {
            permissionsRejected.add(perms)
          }
        }

        // A rejection stores locationAcceptance 2. Both branches end in the IP lookup, and the
        // granted case posts it to the Main dispatcher.
        if (permissionsRejected.size > 0) {
          SharedPreferenceUtility.locationAcceptance = 2
          ipAddressApiCall()
        } else {
          GlobalScope.launch(Dispatchers.Main) {
            ipAddressApiCall()
          }
        }
      }
    }
  }

  /**
   * Sets the launch flag and starts the activity's session and analytics call before routing. HOME
   * and LIVE register a guest when userId is 0 and otherwise fetch a token. LANDING and LOGIN send
   * users with no id or with guest true to login. A LOGIN user with guest not true fetches a
   * token. Any other initial_page value does nothing.
   */
  internal fun checkAndNavigate() {
    TemplateApplication.applaunch = true
    (requireActivity() as MainActivity).setSessionIdCallDeviceAnalyticsAndCallPOP01()


    when (SharedPreferenceUtility.initial_page) {

      "HOME" -> {
        if (SharedPreferenceUtility.userId == 0) {
          guestRegister()
        } else {
          getSessionToken()
        }
      }
      "LANDING" -> {
        if (SharedPreferenceUtility.userId != 0) {
          if (SharedPreferenceUtility.guest == true) {

            goToLoginPage()
          } else {
            // LANDING marks a non-guest user as guest before fetching the token.
            SharedPreferenceUtility.guest = true
            getSessionToken()
          }
        } else {

          goToLoginPage()
        }
      }
      "LIVE" -> {
        if (SharedPreferenceUtility.userId == 0) {
          guestRegister()
        } else {
          getSessionToken()
        }
      }
      "LOGIN" -> {
        if (SharedPreferenceUtility.userId != 0) {
          if (SharedPreferenceUtility.guest == true) {

            goToLoginPage()
          } else {
            getSessionToken()
          }
        } else {

          goToLoginPage()
        }
      }
    }
  }


  private fun guestRegister() {
    // May still be empty, because AdvertisingIdAsyncTask runs asynchronously.
    val adId = SharedPreferenceUtility.advertisingId

    val service = ApiClient.getRestService()
    GlobalScope.launch(Dispatchers.IO) {

      guestRegisterCall(service, adId, "1.0.1", this@SplashFragment)
    }
  }

  internal fun getSessionToken() {
    val tag = SharedPreferenceUtility.fcmToken
    // fcmToken is asserted non-null here, so a missing token throws.
    Log.e("RefreshToken", tag!!)
    val service = ApiClient.token()

    GlobalScope.launch(Dispatchers.IO) {
      getSessionTokenCall(service, "YOUR_AUTH_KEY", "com.galvitix.android", "1.0.1",
        this@SplashFragment)
    }
  }

  internal fun checkUserSubscription() {
    val service = ApiClient.create()

    GlobalScope.launch(Dispatchers.IO) {
      checkUserSubscription(service, "1.0.1")
    }
  }

  internal fun navigateToHome() {

    // Every branch ends on the home fragment and refreshes the bottom navigation menu.
    when (SharedPreferenceUtility.initial_page) {

      "HOME" -> {
        val action = SplashFragmentDirections.actionSplashFragmentToHomeFragment()
        requireView().findNavController().navigate(action)
        (requireActivity() as MainActivity).refreshBottomNavigationMenu()

      }
      "LANDING" -> {
        val action = SplashFragmentDirections.actionSplashFragmentToHomeFragment()
        requireView().findNavController().navigate(action)
        (requireActivity() as MainActivity).refreshBottomNavigationMenu()

      }
      "LIVE" -> {
        // LIVE passes initialPage "LIVE" in a bundle and navigates through the activity's
        // fragmentContainerView controller.
        val bundle = Bundle()
        bundle.putString("initialPage", "LIVE")
        requireActivity().findNavController(R.id.fragmentContainerView)
          .navigate(R.id.action_splashFragment_to_homeFragment, bundle)
        (requireActivity() as MainActivity).refreshBottomNavigationMenu()
      }
      "LOGIN" -> {
        val action = SplashFragmentDirections.actionSplashFragmentToHomeFragment()
        requireView().findNavController().navigate(action)
        (requireActivity() as MainActivity).refreshBottomNavigationMenu()

      }
      else -> {
        val action = SplashFragmentDirections.actionSplashFragmentToHomeFragment()
        requireView().findNavController().navigate(action)
        (requireActivity() as MainActivity).refreshBottomNavigationMenu()

      }
    }

  }

  private fun goToHomePage() {
    val action = SplashFragmentDirections.actionSplashFragmentToHomeFragment()
    requireView().findNavController().navigate(action)
  }

  private fun goToLoginPage() {
    // Affiliate details are requested before leaving for login.
    loadAffiliateDetails()
    val action = SplashFragmentDirections.actionSplashFragmentToLoginFragment()
    requireView().findNavController().navigate(action)
    // Pops the splash destination inclusively, so Back from login does not return to the splash.
    requireView().findNavController().popBackStack(R.id.splashFragment, true)
  }

  override fun onGPStoggled(gpsStatus: Boolean) {
    TODO("Not yet implemented")
  }


}
