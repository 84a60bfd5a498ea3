package com.norrilin.healthy.ui.healthy_reports
