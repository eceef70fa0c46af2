mod=night_lanterns
version=1
