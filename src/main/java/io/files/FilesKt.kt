package io.files
