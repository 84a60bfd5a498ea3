/*
 * Runs the home screen for whichever family member is being viewed. It reads that member's id and
 * name from MMKV, requests service cards and watch power and signal, and paints the score header,
 * battery and signal icons and a two-column service grid. Requests launch in lifecycleScope
 * through helpers that are given this fragment, and the public handle* methods take a
 * ResponseResult and update the views. Cached homeData and reportId link the steps, because the
 * watch-bind check for one's own view redraws the header from homeData. Report and card taps must
 * pass an activation gate, and blood pressure or sugar a calibration check, before a screen opens.
 */
package com.norrilin.healthy.ui.home

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.afollestad.assent.Permission
import com.afollestad.assent.runWithPermissions
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.orhanobut.logger.Logger
import com.norrilin.healthy.R
import com.norrilin.healthy.adapter.ServiceCardAdapter
import com.norrilin.healthy.databinding.FragmentHomeBinding
import com.norrilin.healthy.helper.MMKVHelper
import com.norrilin.healthy.helper.UserHelper
import com.norrilin.healthy.model.CheckWatchIsBind
import com.norrilin.healthy.model.DevicePowerSignal
import com.norrilin.healthy.model.HomeData
import com.norrilin.healthy.model.HomeReportIsActivated
import com.norrilin.healthy.model.ResponseResult
import com.norrilin.healthy.model.ServiceCardItem
import com.norrilin.healthy.ui.base.BaseFragment
import com.norrilin.healthy.ui.bind_device.BindDeviceActivity
import com.norrilin.healthy.ui.healthy_reports.ChronicDiseaseReportActivity
import com.norrilin.healthy.ui.healthy_reports.DayHealthyReportActivity
import com.norrilin.healthy.ui.healthy_reports.LatestHealthyReportActivity
import com.norrilin.healthy.ui.healthy_reports.WeeklyMonthlyHealthyReportActivity
import com.norrilin.healthy.ui.main.MainActivity
import com.norrilin.healthy.ui.mall.MallActivity
import com.norrilin.healthy.ui.monitor_report.BloodOxygenMonitorActivity
import com.norrilin.healthy.ui.monitor_report.BloodPressureCalibrationActivity
import com.norrilin.healthy.ui.monitor_report.BloodPressureMonitorActivity
import com.norrilin.healthy.ui.monitor_report.BloodSugarCalibrationActivity
import com.norrilin.healthy.ui.monitor_report.BloodSugarMonitorActivity
import com.norrilin.healthy.ui.monitor_report.BodyTemperatureMonitorActivity
import com.norrilin.healthy.ui.monitor_report.HeartRateMonitorActivity
import com.norrilin.healthy.ui.monitor_report.SleepingMonitorActivity
import com.norrilin.healthy.ui.monitor_report.SportsPedometerMonitorActivity
import com.norrilin.healthy.ui.notification.NotificationActivity
import com.norrilin.healthy.ui.organ_report.CardiacFunctionActivity
import com.norrilin.healthy.ui.organ_report.KidneyFunctionActivity
import com.norrilin.healthy.ui.organ_report.LiverFunctionActivity
import com.norrilin.healthy.ui.organ_report.SpleenFunctionActivity
import com.norrilin.healthy.ui.risk_report.CardiovascularRiskActivity
import com.norrilin.healthy.ui.risk_report.InsomniaRiskActivity
import com.norrilin.healthy.ui.risk_report.PsychologicalPressureActivity
import com.norrilin.healthy.widget.GridSpacingItemDecoration
import com.norrilin.healthy.widget.dialog.CalibrationTipsDialog
import com.norrilin.healthy.widget.dialog.CommonDialog
import com.norrilin.healthy.widget.dialog.SendMsgDialog
import com.umeng.analytics.MobclickAgent
import java.util.LinkedHashMap
import kotlinx.coroutines.launch
// The members checkWatchIsBind(userId) and getDevicePowerAndSignal(userId) start these requests
// and hide the same-named extensions, which are reached under these names.
import com.norrilin.healthy.ui.home.checkWatchIsBind as collectWatchIsBind
import com.norrilin.healthy.ui.home.getDevicePowerAndSignal as collectDevicePowerAndSignal

/**
 * Implements View.OnClickListener itself, so every header view registered in onViewCreated is
 * routed through onClick by its view id.
 */
class HomeFragment : BaseFragment<FragmentHomeBinding>(), View.OnClickListener {

    val homeViewModel by lazy { HomeViewModel() }
    /**
     * Id of the member whose data is shown. It is reloaded from the MMKV key
     * current_viewing_user_id on view creation, on each refresh_home_data event and on swipe
     * refresh. Every request path checks it for null first. Comparing it with
     * UserHelper.getUser()?.id decides whether the signed-in user is looking at their own data or
     * at another member's.
     */
    var currentViewingUserId: Int? = null
    private var currentViewingUserName: String? = null
    /**
     * Assigned in onViewCreated before refreshData runs, so card responses from that first load
     * find it initialised.
     */
    private lateinit var serviceCardAdapter: ServiceCardAdapter
    /**
     * Empty list handed to the adapter at creation; later cards arrive through
     * serviceCardAdapter.setData.
     */
    private var serviceCardList: MutableList<ServiceCardItem> = mutableListOf()
    /**
     * Report id from the last successful card response. handleTopView shows a score only when it
     * is non-null. It is also passed as the reportId extra to the latest-report, risk and organ
     * screens, so before any response those screens receive null.
     */
    private var reportId: Int? = null
    /**
     * Public flag: true from view creation and onResume, false after onPause.
     */
    var isForeground: Boolean = false
    /**
     * Card response cached so handleCheckWatchIsBindByUserId can draw the score header once the
     * bind check returns; if it is null there, the header falls back to the not-enough-data state.
     */
    private var homeData: HomeData? = null

    /**
     * Registers the event observers, restores the viewed member and the red-dot flag from MMKV,
     * wires clicks and the grid, then starts the first load. refreshData comes last so the adapter
     * exists before any card response reaches setData.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observing with viewLifecycleOwner ties both bus observers to the view, so they stop when
        // the view is destroyed and are added again when it is recreated. A refresh event re-reads
        // the member from MMKV; the event payload is only logged.
        LiveEventBus.get<String>("refresh_home_data").observe(viewLifecycleOwner) {
            Logger.e("---->刷新首页回调：$it")
            currentViewingUserId = MMKVHelper.getInt("current_viewing_user_id")
            currentViewingUserName = MMKVHelper.getString("current_viewing_username")
            binding.tvUsername.text = currentViewingUserName
            refreshData()
        }
        // The red-dot flag is persisted as well as shown, so it survives view recreation;
        // joinNotification clears both.
        LiveEventBus.get<Any>("notification_received").observe(viewLifecycleOwner) {
            Logger.e("---->收到通知消息回调：$it")
            MMKVHelper.setBool("notification_show_red_dot", true)
            binding.ivRedDot.visibility = View.VISIBLE
        }

        currentViewingUserId = MMKVHelper.getInt("current_viewing_user_id")
        currentViewingUserName = MMKVHelper.getString("current_viewing_username")
        // A missing flag counts as false, which hides the dot.
        val notificationShowRedDot = MMKVHelper.getBool("notification_show_red_dot") ?: false
        binding.ivRedDot.visibility = if (notificationShowRedDot) View.VISIBLE else View.GONE
        binding.tvUsername.text = currentViewingUserName

        binding.llStateCircle.setOnClickListener(this)
        binding.ivFamily.setOnClickListener(this)
        binding.relNotification.setOnClickListener(this)
        binding.llSendMsg.setOnClickListener(this)
        binding.relTop.setOnClickListener(this)
        binding.arcSeekBar.setOnClickListener(this)
        binding.relDayReport.setOnClickListener(this)
        binding.relWeekReport.setOnClickListener(this)
        binding.relMonthReport.setOnClickListener(this)
        binding.relChronicDiseaseReport.setOnClickListener(this)
        // The spinner is stopped at once, before the requests finish, so it never waits for the
        // responses.
        binding.swipeRefresh.setOnRefreshListener {
            binding.swipeRefresh.isRefreshing = false
            currentViewingUserId = MMKVHelper.getInt("current_viewing_user_id")
            currentViewingUserName = MMKVHelper.getString("current_viewing_username")
            binding.tvUsername.text = currentViewingUserName
            refreshData()
        }

        serviceCardAdapter = ServiceCardAdapter(serviceCardList)
        serviceCardAdapter.apply {
            // Inside the listener, `this` is the ServiceCardItem the listener runs on, since
            // handleItemClick takes an item and not the adapter.
            itemClickListener = { position ->
                handleItemClick(this, position)
            }
        }
        // Two columns; the spacing decoration is given the same span count of 2.
        binding.rvService.layoutManager = GridLayoutManager(requireActivity(), 2)

        binding.rvService.addItemDecoration(GridSpacingItemDecoration(2, 8))
        binding.rvService.adapter = serviceCardAdapter

        // Set here as well as in onResume, so the flag is already true while the first load runs.
        isForeground = true
        refreshData()
    }

    override fun onResume() {
        isForeground = true
        super.onResume()
    }

    override fun onPause() {
        isForeground = false
        super.onPause()
    }

    /**
     * Starts the card request and the power/signal request side by side for the viewed member.
     * With a null id nothing is requested and the screen keeps its previous state. The watch-bind
     * check is not started here: handleHomeServiceCards starts it after homeData is cached.
     */
    private fun refreshData() {
        if (currentViewingUserId != null) {
            getServiceCards(currentViewingUserId!!)
            getDevicePowerAndSignal(currentViewingUserId!!)
        }
    }

    private fun getServiceCards(userId: Int) {
        lifecycleScope.launch {
            collectServiceCards(userId, this@HomeFragment)
        }
    }

    /**
     * A null response does nothing, and a non-200 code only toasts the server message. On success
     * it caches homeData and reportId, refreshes the grid when a list is present, and then chooses
     * how the header is drawn.
     */
    fun handleHomeServiceCards(it: ResponseResult<HomeData>?) {
        it?.apply {
            if (code == 200) {
                data?.let { d ->
                    homeData = d

                    // A null list leaves the grid's current cards in place.
                    d.list?.let { datas ->
                        serviceCardAdapter.setData(datas)
                    }

                    reportId = d.reportId

                    if (currentViewingUserId != null) {
                        // Viewing another member: the send-message button is shown and the score
                        // is drawn at once. Viewing oneself: the header waits for the watch-bind
                        // result, which reads the homeData stored above.
                        if (UserHelper.getUser()?.id != currentViewingUserId) {
                            binding.llSendMsg.visibility = View.VISIBLE
                            handleTopView(d)
                        } else {
                            checkWatchIsBind(currentViewingUserId!!)
                        }
                    }
                }
            } else {
                ToastUtils.showShort(message)
            }
        }
    }

    /**
     * This member function hides the imported extension of the same name, so it calls the
     * extension through its alias; calling checkWatchIsBind here would resolve to this member
     * again.
     */
    private fun checkWatchIsBind(userId: Int) {
        lifecycleScope.launch {
            collectWatchIsBind(userId)
        }
    }

    /**
     * The arc is shown only with a non-null reportId and a non-null, non-zero reportSumScore;
     * every other case ends in showDataNotEnough. Scores are banded by the first matching branch:
     * 59 gets the disease colour and label, 60 to 79 sub-health, and 80 and above healthy. Each
     * band sets the arc, the label, the background drawable, the app bar and the window status bar
     * to the same colour.
     */
    private fun handleTopView(data: HomeData) {
        if (reportId != null) {
            // createTime is parsed as yyyy-MM-dd HH:mm:ss and shown as month and day only. A null
            // createTime leaves tvDate as it was.
            data.createTime?.let { createTime ->
                binding.tvDate.text =
                    TimeUtils.date2String(
                        TimeUtils.string2Date(
                            createTime,
                            "yyyy-MM-dd HH:mm:ss"
                        ), "MM月dd日"
                    )
            }
            val reportSumScore = data.reportSumScore
            Logger.e("-======>reportSumScore = $reportSumScore")
            if (reportSumScore != null) {
                if (reportSumScore == 0) {
                    showDataNotEnough()
                } else {
                    // Hides the placeholder circle and makes it unclickable, so a tap no longer
                    // reaches bindDevice through onClick.
                    binding.llStateCircle.visibility = View.GONE
                    binding.llStateCircle.isClickable = false
                    binding.tvNotBindWatch.visibility = View.GONE
                    binding.tvNotEnoughData.visibility = View.GONE
                    binding.arcSeekBar.visibility = View.VISIBLE
                    binding.llHealthyState.visibility = View.VISIBLE
                    binding.arcSeekBar.setLabelText(reportSumScore.toString())
                    binding.arcSeekBar.setProgress(reportSumScore)
                    // Example: a score of 72 fails < 60, passes < 80, and so takes the sub-health
                    // colours with the label text "72".
                    when {
                        reportSumScore < 60 -> {
                            binding.arcSeekBar.setProgressColor(
                                ContextCompat.getColor(
                                    requireActivity(),
                                    R.color.color_disease
                                )
                            )
                            binding.arcSeekBar.labelTextColorResource = R.color.color_disease
                            binding.tvHealthyState.text = getString(R.string.disease)
                            binding.tvHealthyState.setTextColor(
                                ContextCompat.getColor(
                                    requireActivity(),
                                    R.color.color_disease
                                )
                            )
                            binding.ivTopBg.setImageResource(R.drawable.shape_gradient_home_disease)
                            binding.appBar.setBackgroundColor(
                                ContextCompat.getColor(
                                    requireActivity(),
                                    R.color.color_disease
                                )
                            )
                            requireActivity().window.statusBarColor =
                                ContextCompat.getColor(requireActivity(), R.color.color_disease)
                        }

                        reportSumScore < 80 -> {
                            binding.arcSeekBar.setProgressColor(
                                ContextCompat.getColor(
                                    requireActivity(),
                                    R.color.color_sub_health
                                )
                            )
                            binding.arcSeekBar.labelTextColorResource = R.color.color_sub_health
                            binding.tvHealthyState.text = getString(R.string.sub_health)
                            binding.tvHealthyState.setTextColor(
                                ContextCompat.getColor(
                                    requireActivity(),
                                    R.color.color_sub_health
                                )
                            )
                            binding.ivTopBg.setImageResource(R.drawable.shape_gradient_home_sub_health)
                            binding.appBar.setBackgroundColor(
                                ContextCompat.getColor(
                                    requireActivity(),
                                    R.color.color_sub_health
                                )
                            )
                            requireActivity().window.statusBarColor =
                                ContextCompat.getColor(requireActivity(), R.color.color_sub_health)
                        }

                        else -> {
                            binding.arcSeekBar.setProgressColor(
                                ContextCompat.getColor(
                                    requireActivity(),
                                    R.color.color_healthy
                                )
                            )
                            binding.arcSeekBar.labelTextColorResource = R.color.color_healthy
                            binding.tvHealthyState.text = getString(R.string.healthy)
                            binding.tvHealthyState.setTextColor(
                                ContextCompat.getColor(
                                    requireActivity(),
                                    R.color.color_healthy
                                )
                            )
                            binding.ivTopBg.setImageResource(R.drawable.shape_gradient_home_healthy)
                            binding.appBar.setBackgroundColor(
                                ContextCompat.getColor(
                                    requireActivity(),
                                    R.color.color_healthy
                                )
                            )
                            requireActivity().window.statusBarColor =
                                ContextCompat.getColor(requireActivity(), R.color.color_healthy)
                        }
                    }
                }
            } else {
                showDataNotEnough()
            }
        } else {
            showDataNotEnough()
        }
    }

    /**
     * Placeholder for a missing report, a missing score or a zero score. The circle is shown but
     * left unclickable, so unlike the unbound state a tap does not start device binding. Colours
     * reset to azure.
     */
    private fun showDataNotEnough() {
        binding.llStateCircle.visibility = View.VISIBLE
        binding.llStateCircle.isClickable = false
        binding.tvNotBindWatch.visibility = View.GONE
        binding.tvNotEnoughData.visibility = View.VISIBLE
        binding.arcSeekBar.visibility = View.GONE
        binding.llHealthyState.visibility = View.GONE
        binding.tvState.text = getString(R.string.data_not_enough)
        binding.ivTopBg.setImageResource(R.drawable.shape_gradient_home_azure)
        binding.appBar.setBackgroundColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.azure
            )
        )
        requireActivity().window.statusBarColor =
            ContextCompat.getColor(requireActivity(), R.color.azure)
    }

    /**
     * A success toast appears only when code is 200 and data is true. Data false shows the server
     * message, and null data shows nothing.
     */
    fun handleSendMessage(it: ResponseResult<Boolean>?) {
        it?.apply {
            if (code == 200) {
                data?.let { d ->
                    if (d) {
                        ToastUtils.showShort(getString(R.string.send_success))
                    } else {
                        ToastUtils.showShort(message)
                    }
                }
            } else {
                ToastUtils.showShort(message)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    fun handleDevicePowerAndSignal(it: ResponseResult<DevicePowerSignal>?) {
        it?.apply {
            if (code == 200) {
                // Only a reported signal value keeps the indicators visible
                var hasData = false
                data?.let { d ->
                    d.battery?.let {
                        binding.ivPower.visibility = View.VISIBLE
                        val powerValue = Integer.parseInt(it)
                        // when takes the first matching range, and the ranges share their end
                        // points, so 25 picks icon_power_1, 50 picks icon_power_2 and 75 picks
                        // icon_power_3. A value outside 0..100 keeps the previous icon, while the
                        // text still shows the value.
                        when (powerValue) {
                            in 0..25 -> {
                                binding.ivPower.setImageResource(R.mipmap.icon_power_1)
                            }

                            in 25..50 -> {
                                binding.ivPower.setImageResource(R.mipmap.icon_power_2)
                            }

                            in 50..75 -> {
                                binding.ivPower.setImageResource(R.mipmap.icon_power_3)
                            }

                            in 75..100 -> {
                                binding.ivPower.setImageResource(R.mipmap.icon_power_4)
                            }
                        }
                        binding.tvPower.visibility = View.VISIBLE
                        // Here `it` is the raw battery string, so the label shows the text as
                        // received plus a percent sign: "42" becomes 42%.
                        binding.tvPower.text = "$it%"
                    }
                    d.signal?.let {
                        binding.ivSignal.visibility = View.VISIBLE
                        // Levels 1 to 4 map to their icons. Any other number keeps the previous
                        // icon but still counts as data.
                        when (Integer.parseInt(it)) {
                            1 -> {
                                binding.ivSignal.setImageResource(R.mipmap.icon_signal_1)
                            }

                            2 -> {
                                binding.ivSignal.setImageResource(R.mipmap.icon_signal_2)
                            }

                            3 -> {
                                binding.ivSignal.setImageResource(R.mipmap.icon_signal_3)
                            }

                            4 -> {
                                binding.ivSignal.setImageResource(R.mipmap.icon_signal_4)
                            }
                        }
                        hasData = true
                    }
                }
                // A response that has a battery value but no signal therefore also hides the
                // battery that was just drawn above.
                if (!hasData) {
                    binding.ivSignal.visibility = View.GONE
                    binding.ivPower.visibility = View.GONE
                    binding.tvPower.visibility = View.GONE
                }
            } else {
                ToastUtils.showShort(message)
            }
        }
    }

    /**
     * In this class the request behind it is started only from handleHomeServiceCards, for the
     * signed-in member's own view. Bound: send-message is shown and the cached homeData is redrawn
     * through handleTopView. Unbound: the send button becomes INVISIBLE, keeping its space, and
     * the circle becomes clickable with the go-binding text. That is the only state in which
     * tapping the circle reaches bindDevice.
     */
    fun handleCheckWatchIsBindByUserId(it: ResponseResult<CheckWatchIsBind>?) {
        it?.apply {
            if (code == 200) {
                data?.let { d ->
                    val isBind = d.isBind
                    binding.llSendMsg.visibility = if (isBind) View.VISIBLE else View.INVISIBLE
                    if (isBind) {
                        if (homeData != null) {
                            handleTopView(homeData!!)
                        } else {
                            showDataNotEnough()
                        }
                    } else {
                        binding.llStateCircle.visibility = View.VISIBLE
                        binding.llStateCircle.isClickable = true
                        binding.tvNotBindWatch.visibility = View.VISIBLE
                        binding.tvNotEnoughData.visibility = View.GONE
                        binding.arcSeekBar.visibility = View.GONE
                        binding.llHealthyState.visibility = View.GONE
                        binding.tvState.text = getString(R.string.go_binding)
                        binding.ivTopBg.setImageResource(R.drawable.shape_gradient_home_azure)
                        binding.appBar.setBackgroundColor(
                            ContextCompat.getColor(
                                requireActivity(),
                                R.color.azure
                            )
                        )
                        requireActivity().window.statusBarColor =
                            ContextCompat.getColor(requireActivity(), R.color.azure)
                    }
                }
            } else {
                ToastUtils.showShort(message)
            }
        }
    }

    /**
     * Like checkWatchIsBind, this member hides the same-named extension and launches it through
     * its alias.
     */
    private fun getDevicePowerAndSignal(userId: Int) {
        lifecycleScope.launch {
            collectDevicePowerAndSignal(userId)
        }
    }

    /**
     * The report tiles all go through isHomeReportActivated with a type string, which
     * handleIsHomeReportActivated later matches to pick the screen. rel_top and the arc share
     * DailyHealthAnalysis. A null view or an unlisted id does nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.rel_notification -> {
                joinNotification()
            }

            R.id.iv_family -> {
                val mainActivity = activity as? MainActivity
                mainActivity?.showDrawerLayout()
            }

            R.id.ll_send_msg -> {
                sendMsg()
            }

            R.id.rel_day_report -> {
                isHomeReportActivated("HistoricalHealthReport")
            }

            R.id.rel_week_report -> {
                isHomeReportActivated("7DayDiseaseRiskReport")
            }

            R.id.rel_month_report -> {
                isHomeReportActivated("30DayDiseaseRiskReport")
            }

            R.id.rel_chronic_disease_report -> {
                isHomeReportActivated("ChronicDiseaseTrendReport")
            }

            R.id.rel_top, R.id.arcSeekBar -> {
                isHomeReportActivated("DailyHealthAnalysis")
            }

            R.id.ll_state_circle -> {
                bindDevice()
            }
        }
    }

    /**
     * The id is copied into a local before launching, so the coroutine uses the id current at
     * click time even if a refresh changes the field. A null id sends no request.
     */
    private fun isHomeReportActivated(type: String) {
        if (currentViewingUserId != null) {
            val userId = currentViewingUserId!!
            lifecycleScope.launch {
                HomeReportActivatedCheck(userId, type, this@HomeFragment).execute()
            }
        }
    }

    /**
     * Same gate as handleItemClick. For another member, an inactive service (isActivated 0) shows
     * a contact tip; for oneself it opens the mall page for serviceId. Both cases return without
     * opening a report. Unlike handleItemClick, a null currentViewingUserId skips the gate and
     * still routes by type.
     */
    fun handleIsHomeReportActivated(it: ResponseResult<HomeReportIsActivated>?, type: String) {
        it?.apply {
            if (code == 200) {
                data?.let { d ->
                    val isActivated = d.isActivated
                    val serviceId = d.serviceId
                    when {
                        currentViewingUserId != null -> {
                            if (UserHelper.getUser()?.id != currentViewingUserId) {
                                if (isActivated == 0) {
                                    joinTipsDialog(
                                        "",
                                        getString(R.string.contact_to_open_service)
                                    )
                                    return
                                }
                            } else {
                                if (isActivated == 0) {
                                    joinServiceDetail(serviceId)
                                    return
                                }
                            }
                        }
                    }
                    // type is the string passed from onClick through isHomeReportActivated, not a
                    // field of the response. An unlisted type opens nothing.
                    when (type) {
                        "DailyHealthAnalysis" -> {
                            joinReportDetail()
                        }

                        "HistoricalHealthReport" -> {
                            joinDayHealthyReport()
                        }

                        "7DayDiseaseRiskReport" -> {
                            joinWeeklyHealthyReport()
                        }

                        "30DayDiseaseRiskReport" -> {
                            joinMonthHealthyReport()
                        }

                        "ChronicDiseaseTrendReport" -> {
                            joinChronicDiseaseReport()
                        }
                    }
                }
            } else {
                ToastUtils.showShort(message)
            }
        }
    }

    /**
     * A null viewing id returns before anything else. The analytics event is sent only after the
     * activation gate passes, so blocked taps are not counted. Types not listed below are counted
     * but open nothing.
     */
    private fun handleItemClick(item: ServiceCardItem, position: Int) {
        val isActivated = item.isActivated
        val healthState = item.healthState
        when {
            currentViewingUserId != null -> {
                if (UserHelper.getUser()?.id != currentViewingUserId) {
                    if (isActivated == 0) {
                        joinTipsDialog(
                            "",
                            getString(R.string.contact_to_open_service)
                        )
                        return
                    }
                } else {
                    if (isActivated == 0) {
                        joinServiceDetail(item.serviceId)
                        return
                    }
                }
            }

            else -> return
        }

        val map: MutableMap<String, Any?> = LinkedHashMap()
        map["service_name"] = item.name
        MobclickAgent.onEventObject(requireActivity(), "click_home_service", map)

        when (item.type) {
            "HeartRateMonitor" -> {
                joinHeartRateMonitor()
            }

            "BloodOxygenSaturation" -> {
                joinBloodOxygenMonitor()
            }

            "BodyTemperature" -> {
                joinBodyTemperatureMonitor()
            }

            "SportsPedometer" -> {
                joinSportsPedometerMonitor()
            }

            "BloodPressure" -> {
                // Blood pressure always goes through the calibration check before its monitor
                // opens.
                isBloodPressureCalibrated()
            }

            "BloodSugar" -> {
                // A healthState of 5 skips the calibration check and opens the monitor directly.
                if (healthState == 5) {
                    joinBloodSugarMonitor()
                } else {
                    isBloodSugarCalibrated()
                }
            }

            "SleepReport" -> {
                joinSleepMonitor()
            }

            "InsomniaRisk" -> {
                joinInsomniaRisk()
            }

            "PsychologicalPressure" -> {
                joinPsychologicalPressure()
            }

            "CardiovascularRisk" -> {
                joinCardiovascularRisk()
            }

            "CardiacFunction" -> {
                joinCardiacFunction()
            }

            "LiverFunction" -> {
                joinLiverFunction()
            }

            "SpleenFunction" -> {
                joinSpleenFunction()
            }

            "KidneyFunction" -> {
                joinKidneyFunction()
            }
        }
    }

    /**
     * Both callers pass an empty title. The dialog is shown first and filled afterwards.
     * setCancelEnabled(false) is applied, while setCancelable and setCanceledOnTouchOutside still
     * let back and an outside tap dismiss it.
     */
    private fun joinTipsDialog(title: String, content: String) {
        val dialog = CommonDialog.buildDialog(requireActivity())
        dialog.show()
        dialog.setDialogTitle(title)
        dialog.setContent(content)
        dialog.setCancelEnabled(false)
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
    }

    /**
     * Calibration is checked only for one's own data; viewing another member opens the monitor
     * without the check. A null id does nothing. The id is copied before launching, as in
     * isHomeReportActivated.
     */
    private fun isBloodSugarCalibrated() {
        if (currentViewingUserId != null) {
            if (UserHelper.getUser()?.id != currentViewingUserId) {
                joinBloodSugarMonitor()
            } else {
                val userId = currentViewingUserId!!
                lifecycleScope.launch {
                    collectBloodSugarCalibrated(userId, this@HomeFragment)
                }
            }
        }
    }

    /**
     * Only data == true opens the monitor. With code 200, false or null data shows the blood-sugar
     * calibration tips instead.
     */
    fun handleIsBloodSugarCalibrated(it: ResponseResult<Boolean>?) {
        it?.apply {
            if (code == 200) {
                val result = data
                if (result == true) {
                    joinBloodSugarMonitor()
                } else {
                    showCalibrationTipsDialog("BloodSugar")
                }
            } else {
                ToastUtils.showShort(message)
            }
        }
    }

    /**
     * Mirrors isBloodSugarCalibrated for blood pressure: calibration is checked for one's own view
     * only.
     */
    private fun isBloodPressureCalibrated() {
        if (currentViewingUserId != null) {
            if (UserHelper.getUser()?.id != currentViewingUserId) {
                joinBloodPressureMonitor()
            } else {
                val userId = currentViewingUserId!!
                lifecycleScope.launch {
                    collectBloodPressureCalibrated(userId, this@HomeFragment)
                }
            }
        }
    }

    /**
     * Same rule as handleIsBloodSugarCalibrated: only data == true opens the monitor, and false or
     * null shows the blood-pressure tips.
     */
    fun handleIsBloodPressureCalibrated(it: ResponseResult<Boolean>?) {
        it?.apply {
            if (code == 200) {
                val result = data
                if (result == true) {
                    joinBloodPressureMonitor()
                } else {
                    showCalibrationTipsDialog("BloodPressure")
                }
            } else {
                ToastUtils.showShort(message)
            }
        }
    }

    @SuppressLint("InflateParams")
    private fun showCalibrationTipsDialog(type: String) {
        var layoutView: View? = null
        if (type == "BloodPressure") {
            layoutView = LayoutInflater.from(requireActivity())
                .inflate(R.layout.layout_calibration_tips_blood_pressure, null)
        } else if (type == "BloodSugar") {
            layoutView = LayoutInflater.from(requireActivity())
                .inflate(R.layout.layout_calibration_tips_blood_sugar, null)
        }
        val dialog = CalibrationTipsDialog.buildDialog(requireActivity())
        dialog.show()
        dialog.setDialogTitle(getString(R.string.remind))
        dialog.setContentLayout(layoutView)
        dialog.setClickListener(CalibrationTipsClickListener(type, this))
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
    }

    /**
     * Public, unlike the other join methods. showCalibrationTipsDialog hands this fragment to
     * CalibrationTipsClickListener along with the type.
     */
    fun joinCalibrationBloodSugar() {
        startActivity(
            Intent(
                requireActivity(),
                BloodSugarCalibrationActivity::class.java
            )
        )
    }

    fun joinCalibrationBloodPressure() {
        startActivity(
            Intent(
                requireActivity(),
                BloodPressureCalibrationActivity::class.java
            )
        )
    }

    /**
     * Opens the mall with from set to HomeFragment and the serviceId, which may be null.
     */
    private fun joinServiceDetail(serviceId: Int?) {
        val intent = Intent(
            requireActivity(),
            MallActivity::class.java
        )
        intent.putExtra("from", "HomeFragment")
        intent.putExtra("serviceId", serviceId)
        startActivity(intent)
    }

    /**
     * Passes the last cached reportId, which is also what gated the header this tap came from.
     */
    private fun joinReportDetail() {
        val intent = Intent(requireActivity(), LatestHealthyReportActivity::class.java)
        intent.putExtra("reportId", reportId)
        startActivity(intent)
    }

    /**
     * The bind screen starts only inside runWithPermissions, after camera permission is granted.
     * It is reached only from the circle while it is clickable in the unbound state.
     */
    private fun bindDevice() {
        runWithPermissions(Permission.CAMERA) {
            startActivity(
                Intent(
                    requireActivity(),
                    BindDeviceActivity::class.java
                )
            )
        }
    }

    /**
     * Logs an analytics event named after the report before opening it; the day, week and month
     * reports follow the same pattern.
     */
    private fun joinChronicDiseaseReport() {
        val map: MutableMap<String, Any> = LinkedHashMap()
        map["name"] = getString(R.string.chronic_disease_report)
        MobclickAgent.onEventObject(requireActivity(), "clickChronicDiseaseReport", map)

        startActivity(Intent(requireActivity(), ChronicDiseaseReportActivity::class.java))
    }

    /**
     * Weekly and monthly reports share one activity and are told apart by reportType: 2 here, 1
     * for weekly.
     */
    private fun joinMonthHealthyReport() {
        val map: MutableMap<String, Any> = LinkedHashMap()
        map["name"] = getString(R.string.title_month_healthy_report)
        MobclickAgent.onEventObject(requireActivity(), "clickMonthHealthyReport", map)

        val intent = Intent(requireActivity(), WeeklyMonthlyHealthyReportActivity::class.java)
        intent.putExtra("reportType", 2)
        startActivity(intent)
    }

    private fun joinWeeklyHealthyReport() {
        val map: MutableMap<String, Any> = LinkedHashMap()
        map["name"] = getString(R.string.title_weekly_healthy_report)
        MobclickAgent.onEventObject(requireActivity(), "clickWeeklyHealthyReport", map)

        val intent = Intent(requireActivity(), WeeklyMonthlyHealthyReportActivity::class.java)
        intent.putExtra("reportType", 1)
        startActivity(intent)
    }

    private fun joinDayHealthyReport() {
        val map: MutableMap<String, Any> = LinkedHashMap()
        map["name"] = getString(R.string.title_day_healthy_report)
        MobclickAgent.onEventObject(requireActivity(), "clickDayHealthyReport", map)

        startActivity(Intent(requireActivity(), DayHealthyReportActivity::class.java))
    }

    /**
     * Needs a viewing id. The dialog shows the member's name, or empty text if the name is null,
     * and each send launches a SendMessageAction with the typed content and this fragment.
     */
    private fun sendMsg() {
        if (currentViewingUserId != null) {
            val dialog = SendMsgDialog.buildDialog(requireActivity())
            dialog.show()
            dialog.setName(currentViewingUserName ?: "")
            dialog.setClickListener(object :
            SendMsgDialog.OnClickListener {
                override fun onSendClick(content: String) {
                    lifecycleScope.launch {
                        SendMessageAction(this@HomeFragment, content).execute()
                    }
                }
            })
        }
    }

    /**
     * Clears the persisted red-dot flag and hides the dot before opening notifications, so the dot
     * stays hidden until the next notification_received event.
     */
    private fun joinNotification() {
        MMKVHelper.setBool("notification_show_red_dot", false)
        binding.ivRedDot.visibility = View.GONE
        startActivity(Intent(requireActivity(), NotificationActivity::class.java))
    }

    /**
     * The monitor screens from here to joinSleepMonitor open with no extras.
     */
    private fun joinHeartRateMonitor() {
        startActivity(Intent(requireActivity(), HeartRateMonitorActivity::class.java))
    }

    private fun joinBloodOxygenMonitor() {
        startActivity(Intent(requireActivity(), BloodOxygenMonitorActivity::class.java))
    }

    private fun joinBodyTemperatureMonitor() {
        startActivity(Intent(requireActivity(), BodyTemperatureMonitorActivity::class.java))
    }

    private fun joinSportsPedometerMonitor() {
        startActivity(Intent(requireActivity(), SportsPedometerMonitorActivity::class.java))
    }

    private fun joinBloodPressureMonitor() {
        startActivity(Intent(requireActivity(), BloodPressureMonitorActivity::class.java))
    }

    private fun joinBloodSugarMonitor() {
        startActivity(Intent(requireActivity(), BloodSugarMonitorActivity::class.java))
    }

    private fun joinSleepMonitor() {
        startActivity(Intent(requireActivity(), SleepingMonitorActivity::class.java))
    }

    /**
     * This screen and the cardiovascular, psychological and organ-function screens below all
     * receive the cached reportId as their only extra.
     */
    private fun joinInsomniaRisk() {
        val intent = Intent(requireActivity(), InsomniaRiskActivity::class.java)
        intent.putExtra("reportId", reportId)
        startActivity(intent)
    }

    private fun joinPsychologicalPressure() {
        val intent = Intent(requireActivity(), PsychologicalPressureActivity::class.java)
        intent.putExtra("reportId", reportId)
        startActivity(intent)
    }

    private fun joinCardiovascularRisk() {
        val intent = Intent(requireActivity(), CardiovascularRiskActivity::class.java)
        intent.putExtra("reportId", reportId)
        startActivity(intent)
    }

    private fun joinCardiacFunction() {
        val intent = Intent(requireActivity(), CardiacFunctionActivity::class.java)
        intent.putExtra("reportId", reportId)
        startActivity(intent)
    }

    private fun joinLiverFunction() {
        val intent = Intent(requireActivity(), LiverFunctionActivity::class.java)
        intent.putExtra("reportId", reportId)
        startActivity(intent)
    }

    private fun joinSpleenFunction() {
        val intent = Intent(requireActivity(), SpleenFunctionActivity::class.java)
        intent.putExtra("reportId", reportId)
        startActivity(intent)
    }

    private fun joinKidneyFunction() {
        val intent = Intent(requireActivity(), KidneyFunctionActivity::class.java)
        intent.putExtra("reportId", reportId)
        startActivity(intent)
    }
}
