package com.galvitix.android.ui.subscribe

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.galvitix.android.R
import com.galvitix.android.common.SharedPreferenceUtility
import com.galvitix.android.databinding.FragmentSubscriptionListBinding
import com.galvitix.android.ui.MainActivity
import com.galvitix.android.util.GlobalAccessUtils
import com.galvitix.android.webservice.ApiClient
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

/**
 * The plans that unlock what the user tried to watch, the tapped one (subscriptionId) highlighted:
 * the plans of the video the caller stored, or of the live channel LIVE_VIDEO_ID. Opened with no
 * "from" (premium, live event) it lists the user's own subscriptions.
 */
class SubscriptionFragment : Fragment(), SubscriptionTypeList_adapter.itemClickListener {
    private lateinit var binding: FragmentSubscriptionListBinding
    private var heading: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSubscriptionListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (requireActivity() as MainActivity).makeHometoolbarBarGone()
        binding.ivBack.setOnClickListener { findNavController().popBackStack() }
        val from = arguments?.getString("from")
        binding.tvTitle.text = if (from == null) "Premium" else getString(R.string.subscribe)
        val adapter = SubscriptionTypeList_adapter(requireContext(), this, true, false, SharedPreferenceUtility.screenWidth ?: 0)
        binding.rvSubscriptionName.layoutManager = LinearLayoutManager(context)
        binding.rvSubscriptionName.adapter = adapter
        viewLifecycleOwner.lifecycleScope.launch {
            val plans = plans(from)
            adapter.row_index = plans.indexOfFirst { it.first == arguments?.getString("subscriptionId") }
            adapter.updateList(plans.map { it.second.orEmpty() }.toMutableList())
            binding.tvSubscriptionName.text = if (plans.isEmpty()) getString(R.string.no_results_found) else heading
        }
    }

    override fun onItemClicked(adapterPosition: Int) {}

    /** (id, name) of each plan. */
    private suspend fun plans(from: String?): List<Pair<String?, String?>> = with(SharedPreferenceUtility) {
        val service = ApiClient.create()
        val token = GlobalAccessUtils.getAccessToken()
        runCatching {
            when (from) {
                "LivePlayer" -> service.getFastChannelHome(token, getUserId(), getCountryCode(), getPublisher_id(), "android-phone",
                    getAdvertisingId(), getIpAddress(), getChannelId(), arguments?.getLong("LIVE_VIDEO_ID").toString(), "1.0.1", getUserAgent())
                    ?.body()?.data?.firstOrNull()?.also { heading = it.channelName }
                    ?.subscriptions.orEmpty().map { it.subscription_id to it.subscription_id }
                null -> service.getUserSubscriptions(token, getUserId(), getCountryCode(), getPublisher_id(), "android-phone",
                    getAdvertisingId(), getIpAddress(), getChannelId(), "1.0.1", getUserAgent())
                    ?.body()?.data.orEmpty().map { it.sub_id.toString() to it.subscription_type_name }
                else -> service.getVideoSubscriptions(getVideoId(), token, getUserId(), getCountryCode(), getPublisher_id(),
                    "android-phone", getAdvertisingId(), getIpAddress(), getChannelId(), "1.0.1", getUserAgent())
                    ?.body()?.data.orEmpty().map { it.subscription_id to it.subscription_name }
                    .also { heading = getVideoTitle() }
            }
        }.onFailure { if (it is CancellationException) throw it }.getOrDefault(emptyList())
    }
}
