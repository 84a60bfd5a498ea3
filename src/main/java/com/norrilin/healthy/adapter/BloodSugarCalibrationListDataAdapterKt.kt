package com.norrilin.healthy.adapter
